/*
 * Tells whether a WSM bean lacks an AXS-ID: true when the bean is null or getAxsId returns null;
 * _access$000 exposes this to the package.
 */
package axs.gui.commands;

import axs.wsm.beans.WsmBean;
import axs.wsm.descriptor.FmDescriptor;

/**
 * Reads the AXS-ID addressing of the field managers.
 */
public class AxsIdCommandParser {

    private static boolean hasNoAxsId(FmDescriptor descriptor, WsmBean wsm) {
        return wsm == null || wsm.getAxsId() == null;
    }

    static boolean _access$000(FmDescriptor descriptor, WsmBean wsm) {
        return hasNoAxsId(descriptor, wsm);
    }
}
