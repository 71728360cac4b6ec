/*
 * Builds the text shown for an unwelcome-visitor alarm parameter. The first int holds the list
 * type and the visit flag as two shorts, and the second is the unwelcome user's id. Each short is
 * turned into a localized phrase, and then the user record is fetched to add the identifier and
 * full name.
 */
package axs.gui.alarms;

import axs.db.types.Union;
import axs.gui.interfaces.UnwelcomeConstants;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiProperties;
import axs.util.MathUtils;
import axs.utilities.strings.StringBuilder;
import axs.wsm.beans.UnWelcomeUserBean;

import java.rmi.RemoteException;

public class UnwelcomeVisitorAlarmFormatter implements AlarmParameterFormatter, UnwelcomeConstants {

    /**
     * Uses the platform line separator so each detail starts on its own line.
     */
    private static String NEW_LINE = System.getProperty("line.separator");

    @Override
    public String getParameterLabel(Union parameter) {
        return ResourceManager.getString("User.unwelcome");
    }

    @Override
    public String getParameterText(Union parameter) {
        // The array must hold at least two ints.
        int[] ints = parameter.getIntArray();
        int params = ints[0];
        int unwelcomeId = ints[1];
        short listType = MathUtils.getLeftShort(params);
        short flag = MathUtils.getRightShort(params);
        StringBuilder sb = new StringBuilder();
        // A list type of 0 reads as gray list and 1 as black list; any other value adds no prefix.
        if (listType == 0) {
            sb.append(ResourceManager.getString("commandsUser.Unwelcome.grayList"));
            sb.append(" - ");
        } else if (listType == 1) {
            sb.append(ResourceManager.getString("commandsUser.Unwelcome.blackList"));
            sb.append(" - ");
        }
        // A flag of 0 means the visit was allowed and 1 that it was denied; any other value reads
        // as unknown.
        if (flag == 0) {
            sb.append(ResourceManager.getString("Alarms.unwelcome.alarmVisitAllowed"));
        } else if (flag == 1) {
            sb.append(ResourceManager.getString("Alarms.unwelcome.alarmVisitDenied"));
        } else {
            sb.append(ResourceManager.getString("Alarms.unwelcome.alarmVisitStatusUnknown"));
        }
        try {
            // A RemoteException here leaves only the list and flag text in the result.
            UnWelcomeUserBean unwelcomeUser = (UnWelcomeUserBean) ServiceManager.instance().readBean(unwelcomeId, (short) 108);
            sb.append(NEW_LINE);
            sb.append(ResourceManager.getString("SystemUser.identifier"));
            sb.append(": ");
            sb.append(unwelcomeUser.getIdentifier());
            sb.append(NEW_LINE);
            sb.append(unwelcomeUser.getSurname() + " " + unwelcomeUser.getFirstName());
            
        } catch (RemoteException ex) {
            // The missing-details note is added only in debug mode.
            if (GuiProperties.isDebug()) {
                sb.append(NEW_LINE);
                sb.append("Unwelcome details not available for unwelcome user with id = "+unwelcomeId);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean isVisible(Union parameter) {
        return true;
    }
}
