package axs.spectiva.demo;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * Finestra che mostra un componente in una dialog "on top".
 */
public class JFrameOnTop extends JFrame {

  //Variables
  private int ix = 0;
  private int iy = 0;
  private int iheight = 0;
  private int iwidth = 0;
  private Component popup = null;
  private JButton dialogButton;
  private OnTopDialog dialog = null;

  /**
   * Memorizza il popup, la posizione e le dimensioni della dialog
   */
  public JFrameOnTop(Component _popup, int _x, int _y, int _width, int _height) {
    popup = _popup;
    ix = _x;
    iy = _y;
    iwidth = _width;
    iheight = _height;
  }

  /**
   * Mostra un JFrame sempre sopra le altre finestre visualizzate
   * come un popup.
   */
  public void showOnTopFrame(){
    dialog = new OnTopDialog(this, popup, ix, iy, iwidth, iheight);
  }

  /**
   * Toglie il JFrame in evidenza, che verrà disaccodato.
   */
  public void hideOnTopFrame(){
    dialog.dispose();
    dialog = null;
  }

  /**
   * Ritorna una finestra che rimane in evidenza
   */
  public static Window createOnTopWindow(Component parent, Component popup, int ix, int iy, int iwidth, int iheight) {

    // Guarda se ci stà un frame padre per questa finestra
    Frame frame = null;
    if (!(parent instanceof Frame)) {
      frame = JOptionPane.getFrameForComponent(parent);
    }
    else {
      frame = (Frame) parent;
    }

    // Crea la dialog "on top"
    JDialog dialog = new OnTopDialog(frame, popup, ix, iy, iwidth, iheight);
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

    // Ritorna la dialog
    return dialog;
  }
}
