/*
 * Builds one shared EnvelopContainer named GUI-IDLE on the first request and returns that same
 * instance on every later call.
 */
package axs.gui.xpoint;

import axs.xpoint.enveloper.EnvelopContainer;
import axs.xpoint.enveloper.PreviewActivityProducer;
import axs.xpoint.enveloper.TreeInfos;

/**
 * Envelop containers shared by the previews of the workbench.
 */
public class GuiEnvelopContainerPool {

    private static EnvelopContainer idleEnvelopContainer;

    /**
     * Synchronized so that two concurrent first calls cannot both see null and build two
     * containers.
     */
    public static synchronized EnvelopContainer getIdleEnvelopContainer() {
        if (idleEnvelopContainer == null) {
            idleEnvelopContainer = new EnvelopContainer("GUI-IDLE", new GuiMenuInfoProducer(),
                    new PreviewActivityProducer(), new GuiTimeController(), new TreeInfos());
        }
        return idleEnvelopContainer;
    }
}
