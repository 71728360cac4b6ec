/*
 * Tracks the readers attached to one preview xpoint, keyed by integer, and after each change that
 * alters the set picks one reader's swipe conversion to set the swipe direction shown by the
 * presentation. Every entry point is synchronized on the registry, so map changes and the
 * direction update run one at a time.
 */
package axs.gui.xpoint.touch;

import axs.object.beans.ReaderBean;
import axs.util.delta.ChangeReceiver;
import axs.util.delta.ChangeSource;
import axs.wsm.beans.Capability;
import axs.xpoint.common.control.XpointPresentation;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

public class PreviewReaderRegistry implements ChangeReceiver<Integer, ReaderBean> {
    private final XpointPresentation presentation;
    private final Map<Integer, ReaderBean> readers;

    public PreviewReaderRegistry(XpointPresentation presentation) {
        this.readers = Maps.newHashMap();
        this.presentation = Preconditions.checkNotNull(presentation);
    }

    @Override
    public synchronized void insertOrUpdate(Integer key, ReaderBean value) {
        readers.put(key, value);
        updateSwipeDirection();
    }

    @Override
    public synchronized void delete(Integer key) {
        // Only a key that was present triggers a direction update; deleting an unknown key changes
        // nothing.
        if (readers.remove(key) != null)
            updateSwipeDirection();
    }

    @Override
    public synchronized void deleteAll() {
        // An already empty registry skips the update.
        if (!readers.isEmpty()) {
            readers.clear();
            updateSwipeDirection();
        }
    }

    @Override
    public synchronized void takeFrom(ChangeSource<?extends Integer, ?extends ReaderBean> source) {
        // The lock is held for the whole of applyTo; Java monitors are reentrant, so calls back
        // into this registry's synchronized methods from the same thread still go through.
        source.applyTo(this);
    }

    private void updateSwipeDirection() {
        Byte swipeConversion = null;
        for (ReaderBean reader : readers.values())
                if (reader.isEnabled() && Capability.is(reader.getTypology(), Capability.READER)) {
                    // An enabled reader with READER capability that is the embedded primary
                    // decides outright, whatever the map order. Otherwise the first non-display
                    // reader met wins, and with several such readers the pick follows HashMap
                    // iteration order, which is unspecified.
                    if (reader.isEmbeddedPrimary()) {
                        swipeConversion = reader.getSwipeConversion();
                        break;
                    }

                    if ((swipeConversion == null) && !reader.isDisplay())
                        swipeConversion = reader.getSwipeConversion();
                }

        // No eligible reader, or a conversion outside 1 to 4, shows the reader as not available.
        if (swipeConversion == null)
            presentation.direction().setReaderNotAvailable();
        else
            switch (swipeConversion) {
                case 1:
                    presentation.direction().setEntryOnly();
                    break;
                case 2:
                    presentation.direction().setExitOnly();
                    break;
                case 3:
                    presentation.direction().setEntryLeftExitRight();
                    break;
                case 4:
                    presentation.direction().setExitLeftEntryRight();
                    break;
                default:
                    presentation.direction().setReaderNotAvailable();
                    break;
            }
    }
}
