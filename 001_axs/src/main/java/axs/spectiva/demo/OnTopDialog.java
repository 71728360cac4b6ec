package axs.spectiva.demo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Utility class to show an on-top Dialog
 */
class OnTopDialog extends JDialog {

  /**
   * Initialize the dialog and show it
   */
  OnTopDialog(Frame frame, Component popup, int ix, int iy, int iwidth,
      int iheight) {
    super(frame);
    this.setSize(new Dimension(iwidth, iheight));
    this.setLocation(ix, iy);
    this.getContentPane().add(popup);
    this.setVisible(true);
    this.setModal(true);
    this.requestFocus();
  }
}
