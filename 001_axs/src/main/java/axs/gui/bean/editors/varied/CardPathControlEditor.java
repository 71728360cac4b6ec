/*
 * Shows a card's path control as one row: the path name, a dash, the current step text and a reset
 * button. build() assembles the row, fills it through update() and registers for object change
 * events, so each change runs update() again. update() writes the path name on the Swing thread,
 * then, for a non-zero path id, starts a StateOp worker whose finished() fills in the step text
 * and the reset button's visibility. Pressing reset sends the same command with the reset flag
 * set. The static access$ methods forward to the private setters.
 */
package axs.gui.bean.editors.varied;

import axs.client.CommandResult;
import axs.client.PathControlOperationCommand;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.util.WrapperUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.data.DataException;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class CardPathControlEditor extends PropertyEditor
  implements ActionListener, ObjectChangeListener {
  private JLabel pathName;
  private JLabel pathState;
  private JButton resetButton;
  private Box panel;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void build() {
    super.build();
    
    pathName = new AxsLabel();
    pathState = new AxsLabel();

    resetButton = new JButton();  
    resetButton.setMargin(new Insets(1, 1, 1, 1));
    resetButton.setText(ResourceManager.getString("Card.pathControlState.reset"));
    resetButton.addActionListener(this);
    // Visible only with the modify right; setStep applies the same check again whenever the step
    // is non-zero.
    resetButton.setVisible(ServiceManager.instance().hasRight((short) 47, "panel.controlsPanel.commandPathControlOperation.modify"));
    
    panel = Box.createHorizontalBox();
    panel.add(pathName);
    panel.add(Box.createHorizontalStrut(5));
    panel.add(new JLabel("-"));
    panel.add(Box.createHorizontalStrut(5));
    panel.add(pathState);
    panel.add(Box.createHorizontalStrut(5));
    panel.add(resetButton);
    
    // Fills the row from the current bean before listening, so the first display does not wait for
    // a change event.
    update((CardBean) getBean());
    register(this);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void destroy() {
    // Undoes the listener and the registration made in build().
    resetButton.removeActionListener(this);
    unregister(this);
    super.destroy();
  }
  
  @Override
  public JComponent getComponentEditor() {
    return panel;
  }
  
  /**
   * Toggles visibility, not the enabled state. Off the event thread the change is posted with
   * invokeLater, so it may apply after the caller returns. revalidate lets the box lay out again
   * when the button hides or reappears.
   */
  private void setResetEnabled(boolean b) {
    if (SwingUtilities.isEventDispatchThread()) {
      resetButton.setVisible(b);
      panel.revalidate();
    } else
      SwingUtilities.invokeLater(new CardPathControlEditorClosure(this, b));
  }
  
  private void update(CardBean bean) {
    // Format: <path name> - <step name> <step number>/<step count>
    
    int pathId = bean != null ? bean.getPathControlId() : 0;
    // A null bean and a path id of 0 both mean no path: the "none" text is shown and reset is
    // hidden, with no server query.
    if (pathId == 0)
      swingUpdate(ResourceManager.getString("none"), true); // No path
    else {
      String pathNameText = GuiUtils.getName(GuiUtils.getValidDescriptor((short) 219, pathId)); 
      swingUpdate(pathNameText, false);
      
      // No reset flag is set, so this command only reads the current step.
      PathControlOperationCommand command = new PathControlOperationCommand(getBeanId());
      new StateOp(command).start();
    }
  }
  
  /**
   * Clears the step text every time. Off the event thread, invokeAndWait makes the path name
   * appear before update() starts the worker; interruption or a failure in the runnable is only
   * logged.
   */
  private void swingUpdate(String pathNameText, boolean noPath) {
    if (SwingUtilities.isEventDispatchThread()) {
      pathName.setText(pathNameText);
      pathState.setText("");
      if (noPath)
        noStep();
    } else
      try {
        SwingUtilities.invokeAndWait(new CardPathControlEditorClosure2(this, pathNameText, noPath));
      } 
      catch (InterruptedException e) {GuiLogger.printEx(e);}
      catch (InvocationTargetException e) {GuiLogger.printEx(e);}
  }
  
  /**
   * Inherited from ObjectChangeListener interface.
   */
  @Override
  public void objectChanged(ObjectChangeEvent event) {
    update((CardBean) getBean());
  }
  
  /**
   * Inherited from ActionListener.
   * Is called when the reset button is pressed,
   * tries to reset the path control (move to step zero).
   */
  @Override
  public final void actionPerformed(ActionEvent event) {
    // Hides reset first so it cannot be pressed again while the request runs; finished() shows it
    // again only for a non-zero step when the right is held.
    setResetEnabled(false);
    PathControlOperationCommand command = new PathControlOperationCommand(getBeanId());
    command.setReset(true);
    new StateOp(command).start();
  }

  void noStep() {
    setResetEnabled(false);
    pathState.setText("");
  }
  
  /**
   * Example: step 0 shows the step-zero text and hides reset; a null name at step 2 of 5 shows the
   * unnamed-step text followed by 2/5.
   */
  void setStep(String stepName, int step, int stepCount) {
    // Check step zero
    if (step == 0) {
      setResetEnabled(false); 
      pathState.setText(ResourceManager.getString("Card.pathControlState.stepZero"));
      return;
    }
    // Other steps
    setResetEnabled(ServiceManager.instance().hasRight((short) 47, "panel.controlsPanel.commandPathControlOperation.modify"));
    if (stepName == null)
      stepName = ResourceManager.getString("PathControl.unnamedStep");
    
    pathState.setText(
        ResourceManager.getParamString("Card.pathControlState.step", // <step name> <step number>/<step count>
        new Object[] {stepName, Integer.valueOf(step), Integer.valueOf(stepCount)}));
  }
  
  /**
   * construct() runs off the event thread; finished() then updates the labels from the result.
   */
  private class StateOp extends SwingWorker {
    private final PathControlOperationCommand command;
    
    public StateOp(PathControlOperationCommand command) {
      this.command = command;
    }
    
    @Override
    public Object construct() {
      try {
        return ServiceManager.instance().beanCommand(command);
      } 
      catch (RemoteException e) {
        // Wrapping the RemoteException lets finished() report it through the same hasError path as
        // a server-side error.
        return new CommandResult(e);
      }
    }
    
    @Override
    public void finished() {
      CommandResult result = (CommandResult) getValue();
      // A null result is treated as a card with no path control.
      if (result == null)
        noStep(); // no path control
      else if (result.hasError()) {
        noStep(); 
        Throwable t = result.getException(); 
        DataException dataException = GuiUtils.extractDataException(t);
        // Uses the DataException's message when one is found in the cause, otherwise the raw
        // throwable's message.
        String msg = dataException != null ? GuiUtils.getExceptionMessage(dataException) : t.getMessage();
        
        // Dialog . Unknown error . (error);
        AxsDialogs.errorDialog(ResourceManager.getParamString("Dialog.error.unknown", new Object[] {msg}),
                               dataException != null ? dataException : t);
      }
      else {
        String stepName = (String) result.getResult("stepName");
        int step = WrapperUtils.getInt((Integer) result.getResult("step"));
        int stepCount = WrapperUtils.getInt((Integer) result.getResult("stepCount"));
        setStep(stepName, step, stepCount);
      }
    }
  }
  
  /**
   * The editor only displays state, so it takes no value and returns none.
   */
  @Override
  public void setValue(Object value) {/* Do nothing */}
  
  @Override
  public Object getValue() {return null;}

  static void access$000(CardPathControlEditor editor, boolean b) {
    editor.setResetEnabled(b);
  }

  static void access$100(CardPathControlEditor editor, String pathNameText, boolean noPath) {
    editor.swingUpdate(pathNameText, noPath);
  }
}
