/*
 * Runs one remote method on every node reached from a summary bean and reports each node's
 * outcome. doWork reads the target's SummaryBean and walks it with exploreSummarizedObject to fill
 * listBean with node ids. It then calls the method once per id, storing each return or
 * RemoteException in an array that runs parallel to targetName. allRight later turns that array
 * into text through buildResult and readResult, appending it to a supplied text area or, when none
 * was given, showing it in a dialog through parseResult. listBean and targetName are instance
 * state shared by these two phases, so doWork must run before allRight.
 */
package axs.gui.commands;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.beans.SummaryBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import java.awt.Dimension;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

@SuppressWarnings("serial")
public class SummaryCommandWorker extends CommandWorker {
    /**
     * Auxiliary list to have the nodes getting from Summary
     */
	private List<Integer> listBean = new ArrayList<Integer>();
	/**
	 * name of the nodes
	 */
	private String [] targetName;
    /**
     * Label to get the result in a JTextArea
     */
	private JTextArea textArea = null;

	public SummaryCommandWorker(BaseDescriptor bd, Method m, 
	        Serializable[] args, ConfirmInfo confirmInfo) {
	    super(bd, m, args, confirmInfo);
	}
	
	public SummaryCommandWorker(BaseDescriptor bd, Method m, 
            Serializable[] args, JTextArea textArea, ConfirmInfo confirmInfo) {
        super(bd, m, args, confirmInfo);
        this.textArea = textArea;
    }
	
	/**
     * Set listBean with ID of the nodes included in this command
     * @return	Objet[] with the return for the remote invokation for each node
     */
	protected Object doWork() {
	    GuiLogger.debug(getClass(), "start executing commands");
        BaseDescriptor bd = getTarget();
        Object[] returnValue = null;
        // Both are reset so a repeated run does not carry ids or names over from an earlier one.
        listBean.clear();
        targetName = null;
        try {
	        SummaryBean sb = (SummaryBean) ServiceManager.instance().
	            readBean(bd.getId(), bd.getType());
	        exploreSummarizedObject(sb);
	        if (listBean.size() > 0) {
	            Method m = getMethod();
	            Serializable[] args = getArgs();
	            ArrayUtils.unique(listBean);
	            Object [] arrayId = listBean.toArray();
	            targetName = new String[arrayId.length];
	            returnValue = new Object[arrayId.length];
	            // Index i links arrayId, targetName and returnValue, so buildResult can pair each
	            // result with its node name.
	            for (int i = 0; i < arrayId.length; i++) {
	                ControllableDescriptor cd =
	                    ServiceManager.instance().getControllableDescriptor((Integer) arrayId[i]);
	                // A node without a descriptor leaves null in both arrays at i, and readResult
	                // then returns null for that entry.
	                if (cd != null) {
	                    GuiLogger.debug(getClass(), "start executing \"" + m.getName() +
	                     "\" number=" + i + " for node id=" + arrayId[i]);
	                    targetName[i] = cd.getName();
	                    try {
	                        returnValue[i] = ServiceManager.instance().executeRemoteMethod(cd.getId(), cd.getType(), 
	                                m.getName(), args);
	                    } catch (RemoteException ex) {
	                        // The exception is kept as that node's result instead of aborting, so
	                        // the remaining nodes still run and readResult later prints it.
	                        returnValue[i] = ex;
	                        GuiLogger.error(getClass(), "error executing command=" + i);
	                        GuiLogger.printEx(ex);
	                        
	                    }
	                    GuiLogger.debug(getClass(), "finished executing command=" +  i);
	                }
	            }
	        }
        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
        }
        GuiLogger.debug(getClass(), "finished executing all commands");
        return returnValue;
	}
	
	/**
	 * Collects node ids depth-first: a bean at depth 0 adds its summarized ids directly, and a
	 * bean at any other depth reads each id as a nested SummaryBean and recurses. For example, a
	 * depth-1 bean listing beans 10 and 11, which hold [1,2] and [2,3] at depth 0, adds 1, 2, 2, 3
	 * to listBean in that order.
	 */
	private void exploreSummarizedObject(SummaryBean sb) throws RemoteException{
		byte depthLevel = sb.getDepthLevel();
		int [] summarizedObjects = sb.getSummarizedObjects();
		if (depthLevel == 0) {
			for (int i = 0; i < summarizedObjects.length; i++) {
				listBean.add(summarizedObjects[i]);
			}
		} else {
			for (int i = 0; i < summarizedObjects.length; i++) {
				SummaryBean sbean = (SummaryBean) ServiceManager.instance().
	    		readBean(summarizedObjects[i], (short) 126);
				exploreSummarizedObject(sbean);
			}
		}
	}

	/**
	 * This works in event dispatch thread
	 */

	protected void allRight() {
		// Only an Object[] value is reported; any other value, including null, leaves the display
		// untouched.
		Object returnValue = getValue();
        if (returnValue instanceof Object[]) {
			Object[] result = (Object[]) returnValue;
			if (textArea == null) {
				parseResult(getMethod(), result, targetName);
			} else {
				String resultTxt = buildResult(getMethod(), result, targetName, true);
				textArea.append(resultTxt);
			}
        }
	}
	
	/**
	 * Yields a message only for a false Boolean or an Exception; true, null and any other value
	 * give null, which buildResult treats as success.
	 */
	private static String readResult(Method m, Object object) {
		String result = null;

		if (object instanceof Boolean) {
			Boolean success = (Boolean) object;
			if (!success) {
				result = ResourceManager.getString("Dialog.error.commandFailed");
			}
		} else if (object instanceof Exception) {
			result = object.toString();
		}
		
		return result;
	}
	
    /**
     * String describing the object for DEBUG
     * @return a string containing info about the value object
     */
    private static String debugConvertString(Method m, Object value) {
        String result = null;
        if ("getValue".equals(m.getName())) {
            result = value.toString();

        } else if (value instanceof Boolean) {
            Boolean success = (Boolean) value;
            if (success.booleanValue()) {
                result = ResourceManager.getString("Dialog.info.commandSuccess");
            } else {
                result = ResourceManager.getString("Dialog.error.commandFailed");
            }
        } else if (value instanceof Date) {
            result = LocaleUtils.getInstance(5).format((Date) value);
        } else if (value instanceof String) {
            result = (String) value;
        } else if (value instanceof Number) {
            result = value.toString();
        } else if (value instanceof Collection) {
            String str = ArrayUtils.printArray((Object[])((Collection) value).toArray());
            result = str;
        } else       {
            result = value.toString();
        }

        return result;
    }
    
	private static void parseResult(Method method, Object[] array, String[] targetName) {
        String text = buildResult(method, array, targetName, false);

		// Empty text means no entry produced a message, so only a short info dialog appears.
		if (StringUtils.isEmptyString(text)) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.commandExecuted"));
		} else {
		    JTextArea textArea = new JTextArea();
		    
	        textArea.setText(text);
	        textArea.setEditable(false);
	        textArea.setCaretPosition(0);

	        // Now we add the cut paste menu.
	        textArea.addMouseListener(new CopyCutPasteMenu(true, false, false, true));
	        
	        // The text area is wrapped in a fixed-size scroll pane so that a long list of results
	        // stays inside the dialog.
	        JScrollPane scroll = new JScrollPane(textArea);
	        scroll.setPreferredSize(new Dimension(600,320));
	        Object componentToShow = scroll;
	        
			Object [] options = {ResourceManager.getString("Dialog.info.commandReturnedVoid"),
	                                    componentToShow};
			AxsDialogs.dialogOk(options, JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Writes one "[name] => message" line for each entry with a message, and when writeSuccess is
	 * set, one line for each remaining entry as well. For names a and b with results TRUE and
	 * FALSE, false gives only the line for b, while true gives lines for both.
	 */
	private static String buildResult(Method method, Object[] array, 
                                        String[] targetName, boolean writeSuccess) {
		String result = null;
        StringBuffer text = new StringBuffer();
		for (int i=0; i<array.length; i++) {
		    GuiLogger.info(SummaryCommandWorker.class, "result number" + i + " - returned: " + array[i]);
			if ((result = readResult(method, array[i])) != null) {
			    text.append("[" + targetName[i] + "] => " + result + '\n');
			} else if (writeSuccess) {
                text.append("[" + targetName[i] + "] => " 
                        + ResourceManager.getString("Dialog.info.commandExecuted") + '\n');
            }
		}
        return text.toString();
	}
}
