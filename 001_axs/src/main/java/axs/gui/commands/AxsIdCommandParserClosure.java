/*
 * Filters descriptors: all types other than 3 pass, and a type-3 descriptor is kept only when
 * AxsIdCommandParser._access$000 returns false for it and its WSM bean. Beans are read from the
 * server at most once per WSM id and cached in this instance.
 */
package axs.gui.commands;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.WsmBean;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.FmDescriptor;

import com.google.common.base.Predicate;

import gnu.trove.TIntObjectHashMap;

import java.rmi.RemoteException;

final class AxsIdCommandParserClosure implements Predicate<Descriptor> {

    // caches the wsm beans already read from the server
    private final TIntObjectHashMap<WsmBean> wsmBeans = new TIntObjectHashMap<WsmBean>();

    AxsIdCommandParserClosure() {
    }

    @Override
    public boolean apply(Descriptor descriptor) {
        if (descriptor.getType() != 3) {
            return true;
        }

        FmDescriptor fmDescriptor = (FmDescriptor) descriptor;
        int wsmId = fmDescriptor.getWsmId();

        WsmBean bean = wsmBeans.get(wsmId);
        if (bean == null) {
            // On a cache miss the bean is read with type code 8 and stored. A RemoteException is
            // logged, excludes the descriptor and caches nothing, so a later descriptor with the
            // same id retries the read.
            try {
                bean = (WsmBean) ServiceManager.instance().readBean(wsmId, (short) 8);
                wsmBeans.put(wsmId, bean);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
                return false;
            }
        }

        return !AxsIdCommandParser._access$000(fmDescriptor, bean);
    }

}
