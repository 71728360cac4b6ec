/*
 * A callback that keeps only the latest log line: each setPanelLog call formats the key with its
 * replacements and overwrites str.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ResourceManager;
import axs.gui.util.LdaGroupUtils;

final class ResultCallBack implements LdaGroupUtils.CallBackLog{
    
    String str;
   
    public void setPanelLog(String key, Object... replacements)  {
       str = ResourceManager.getParamString(key, replacements);
    }

}
