/*
 * Static helpers that show the standard option-pane dialogs of the GUI, with titles from the
 * resources and the main frame as parent when none is given. Error variants that take a throwable
 * log it and attach its stack trace in a TracePanel. Loading and saving errors build their message
 * from the bean type and the innermost cause. Question helpers fold the raw option-pane result
 * into a fixed set of answers, so closing the dialog counts as no, cancel or the third answer.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.awt.Frame;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;

/**
 * Dialoghi standard della GUI: informazioni, avvisi, errori e domande.
 * Il padre di default e' la finestra principale.
 */
public class AxsDialogs {

	/* ***************************************************** 
	 * Information 
	 * ******************************************************/

	public static void infoDialog(String message) {
		infoDialog(GuiManager.getFrame(), message);
	}

	public static void infoDialog(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message,
			ResourceManager.getString("Dialog.title.info"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Information with the details hidden under a toggle button.
	 */
	public static void infoDialogWithDebugDetails(String message, String details) {
		// The details go into a TracePanel that is shown below the message as the second
		// component.
		TracePanel trace = new TracePanel();
		trace.setText(details);
		JOptionPane.showMessageDialog(GuiManager.getFrame(), new Object[]{ message, trace },
			ResourceManager.getString("Dialog.title.info"), JOptionPane.INFORMATION_MESSAGE);
	}

	public static void genericMessage(String title, String message) {
		JOptionPane.showMessageDialog(GuiManager.getFrame(), message, title, JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Dialog with the given components and one OK button.
	 * 
	 * @param components components shown in the dialog
	 * @param messageType one of the message types of {@link JOptionPane}
	 */
	public static void dialogOk(Object[] components, int messageType) {
		// The title follows the message type through getTitle.
		JOptionPane.showMessageDialog(GuiManager.getFrame(), components,
			getTitle(messageType), messageType);
	}

	/* ***************************************************** 
	 * Warning 
	 * ******************************************************/

	public static void warnDialog(String message) {
		warnDialog(GuiManager.getFrame(), message);
	}

	public static void warnDialog(Frame parent, String message) {
		JOptionPane.showMessageDialog(parent, message,
			ResourceManager.getString("Dialog.title.warning"), JOptionPane.WARNING_MESSAGE);
	}

	/* ***************************************************** 
	 * Error 
	 * ******************************************************/

	public static void errorDialog(String message) {
		errorDialog(GuiManager.getFrame(), message);
	}

	public static void errorDialog(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message,
			ResourceManager.getString("Dialog.title.error"), JOptionPane.ERROR_MESSAGE);
	}

	public static void errorDialog(String message, Throwable t) {
		errorDialog(GuiManager.getFrame(), message, t);
	}

	/**
	 * Error with the stack trace hidden under a toggle button.
	 */
	public static void errorDialog(Component parent, String message, Throwable t) {
		// A null throwable falls back to the plain error dialog, with nothing logged.
		if (t == null) {
			errorDialog(parent, message);
			return;
		}
		// Logged before the dialog is shown, because the modal dialog blocks until the user closes
		// it.
		GuiLogger.printEx(t);
		TracePanel trace = new TracePanel();
		trace.setText(getStackTrace(t));
		JOptionPane.showMessageDialog(parent, new Object[]{ message, trace },
			ResourceManager.getString("Dialog.title.error"), JOptionPane.ERROR_MESSAGE);
	}

	public static void unknownError(Throwable t) {
		unknownError(GuiManager.getFrame(), t);
	}

	public static void unknownError(Frame parent, Throwable t) {
		// The message carries only the innermost cause; the full trace is in the panel.
		errorDialog(parent, getMessage("Dialog.error.unknown", t), t);
	}

	public static void errorLoading(Frame parent, short beanType, Throwable t) {
		// The resource message gets two arguments: the type name and the innermost cause.
		errorDialog(parent, ResourceManager.getString("Dialog.error.loading",
			new Object[]{ GuiUtils.typeToString(beanType), getCause(t) }), t);
	}

	public static void errorLoading(Frame parent, short beanType, Throwable t, String beanName) {
		errorDialog(parent, ResourceManager.getString("Dialog.error.loadingObject",
			new Object[]{ GuiUtils.typeToString(beanType), beanName, getCause(t) }), t);
	}

	public static void errorSaving(Frame parent, Throwable t, short beanType) {
		errorDialog(parent, ResourceManager.getString("Dialog.error.saving",
			new Object[]{ GuiUtils.typeToString(beanType), getCause(t) }), t);
	}

	/**
	 * @return the message of the given key, with the cause of the exception as argument
	 */
	public static String getMessage(String key, Throwable t) {
		// A null throwable gives an empty string as the argument.
		return ResourceManager.getString(key, new Object[]{ getCause(t) });
	}

	/* ***************************************************** 
	 * Questions 
	 * ******************************************************/

	/**
	 * @return 0 (yes) or 1 (no, dialog closed)
	 */
	public static int dialogYesNo(String message) {
		return dialogYesNo(GuiManager.getFrame(), message);
	}

	public static int dialogYesNo(Component parent, String message) {
		int n = JOptionPane.showConfirmDialog(parent, message,
			ResourceManager.getString("Dialog.title.question"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Any answer other than yes, including the -1 of a closed dialog, becomes NO_OPTION, which
		// is 1.
		return n == JOptionPane.YES_OPTION ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
	}

	/**
	 * @return {@link JOptionPane#OK_OPTION} or {@link JOptionPane#CANCEL_OPTION}
	 */
	public static int dialogConfirmCancel(String message) {
		return dialogConfirmCancel(new Object[]{ message });
	}

	public static int dialogConfirmCancel(Object[] components) {
		int n = JOptionPane.showConfirmDialog(GuiManager.getFrame(), components,
			ResourceManager.getString("Dialog.title.question"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Any answer other than OK, including a closed dialog, becomes CANCEL_OPTION.
		return n == JOptionPane.OK_OPTION ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION;
	}

	/**
	 * Question with three answers whose labels are resource keys.
	 * 
	 * @return the index of the answer, 2 when the dialog is closed
	 */
	public static int dialog3Ways(Frame parent, String message, String first, String second, String third) {
		// The three arguments are resource keys; only their texts are shown as the options.
		Object[] options = {
			ResourceManager.getString(first),
			ResourceManager.getString(second),
			ResourceManager.getString(third)
		};
		// The first option is the default, so Enter picks it.
		int n = JOptionPane.showOptionDialog(parent, message,
			ResourceManager.getString("Dialog.title.question"), JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		// A closed dialog returns -1, which is mapped to 2 and so reads like the third answer.
		return n < 0 ? 2 : n;
	}

	/**
	 * @return 0 if the object must be deleted, 1 otherwise
	 */
	public static int deleteObject(BaseDescriptor descriptor) {
		// The descriptor must not be null, because its type and name are read before the dialog
		// opens.
		return dialogYesNo(ResourceManager.getString("Dialog.question.deleteObject",
			new Object[]{ GuiUtils.typeToString(descriptor.getType()), GuiUtils.getName(descriptor) }));
	}

	/**
	 * Asks what to do with a new object not saved yet.
	 * 
	 * @return 0 save, 1 discard, 2 cancel
	 */
	public static int objectCreated(ExtCoreBean bean) {
		return saveQuestion(ResourceManager.getString("Dialog.question.saveNewObject",
			new Object[]{ GuiUtils.typeToString(bean.getType()) }));
	}

	/**
	 * Asks what to do with the unsaved changes of an object.
	 * 
	 * @return 0 save, 1 discard, 2 cancel
	 */
	public static int objectChanged(ExtCoreBean bean) {
		return saveQuestion(ResourceManager.getString("Dialog.question.saveChangedObject",
			new Object[]{ GuiUtils.typeToString(bean.getType()) }));
	}

	private static int saveQuestion(String message) {
		int n = JOptionPane.showConfirmDialog(GuiManager.getFrame(), message,
			ResourceManager.getString("Dialog.title.question"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// The options come back as 0, 1 or 2, and a closed dialog's -1 becomes 2, so closing means
		// cancel.
		return n < 0 ? 2 : n;
	}

	/* ***************************************************** 
	 * Utilities 
	 * ******************************************************/

	private static String getTitle(int messageType) {
		// PLAIN_MESSAGE, INFORMATION_MESSAGE and any other value get the information title.
		switch (messageType) {
			case JOptionPane.ERROR_MESSAGE:
				return ResourceManager.getString("Dialog.title.error");
			case JOptionPane.WARNING_MESSAGE:
				return ResourceManager.getString("Dialog.title.warning");
			case JOptionPane.QUESTION_MESSAGE:
				return ResourceManager.getString("Dialog.title.question");
			default:
				return ResourceManager.getString("Dialog.title.info");
		}
	}

	private static String getCause(Throwable t) {
		if (t == null) {
			return "";
		}
		Throwable cause = t;
		// Walks down to the innermost cause and stops when a throwable names itself as its cause;
		// for example a wrapper around a RemoteException around an IOException with message x
		// yields x.
		while (cause.getCause() != null && cause.getCause() != cause) {
			cause = cause.getCause();
		}
		// Falls back to toString when the innermost cause has no message.
		return cause.getMessage() != null ? cause.getMessage() : cause.toString();
	}

	private static String getStackTrace(Throwable t) {
		StringWriter writer = new StringWriter();
		// printStackTrace also writes the chained causes, so the panel shows the whole chain.
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
