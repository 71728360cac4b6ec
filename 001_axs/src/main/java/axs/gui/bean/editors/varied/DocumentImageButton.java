package axs.gui.bean.editors.varied;

import axs.gui.apps.biometric.xatlas.bio.gui.EnrollMethods;
import axs.gui.image.IconResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.scanner.ScannerImageDialog;
import axs.gui.util.GuiLogger;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.ScannerConfiguration;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.query.StationDeviceFilter;
import axs.xatlas.types.StationDeviceConstants;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * The image of a visitor document: a click opens the scanner dialog, and the image acquired there is stored when it closes.
 */
class DocumentImageButton extends JButton implements ActionListener, ScannerImageDialog.Listener {
  private static final long serialVersionUID = 1L;

  static final short DOCUMENT_IMAGE_SUBTYPE = 2;

  private final VisitorDocumentsEditor editor;
  private int imageId;

  DocumentImageButton(VisitorDocumentsEditor editor) {
    this.editor = editor;
    addActionListener(this);
    refreshText();
  }

  public int getImageId() {
    return imageId;
  }

  public void setImageId(int imageId) {
    this.imageId = imageId;
    refreshText();
  }

  private void refreshText() {
    setText(ResourceManager.getString(imageId == 0 ? "Visitor.documentImage.load" : "Visitor.documentImage.replace"));
  }

  public void actionPerformed(ActionEvent e) {
    ScannerImageDialog dialog = VisitorDocumentsEditor.access$000(editor);
    if (dialog == null) {
      try {
        dialog = new ScannerImageDialog(ResourceManager.getString("ScannerDialog.title"), loadConfigurations());
      } catch (RemoteException ex) {
        GuiLogger.printEx(ex);
        VisitorDocumentsEditor.access$300(editor, (short) 97, ex);
        return;
      }
      VisitorDocumentsEditor.access$002(editor, dialog);
    }
    VisitorDocumentsEditor.access$200(editor, false);
    dialog.show(this);
  }

  public void dialogClosed(ScannerImageDialog dialog) {
    VisitorDocumentsEditor.access$200(editor, true);
    Image image = dialog.getImage();
    if (image == null) {
      return;
    }
    dialog.setImage(null);
    try {
      AxsImageIcon icon = new AxsImageIcon(ImageUtils.pngEncode(image), new ImageIcon(image));
      setImageId(IconResolver.saveImageBean(icon, editor.getProperty().getBeanType(), DOCUMENT_IMAGE_SUBTYPE).getId());
      editor.setPropertyChanged(true);
    } catch (Exception ex) {
      GuiLogger.printEx(ex);
      VisitorDocumentsEditor.access$100(editor, ex, (short) 48);
    }
  }

  private static ScannerConfiguration[] loadConfigurations() throws RemoteException {
    StationDeviceFilter filter = new StationDeviceFilter();
    filter.setDeviceTypes(new String[] {StationDeviceConstants.SCANNER_DEVICE.getDeviceName()});
    filter.setEnabled((byte) 2);
    filter.setStationId(EnrollMethods.getCurrentStationId());
    List<ScannerConfiguration> configurations = new ArrayList<ScannerConfiguration>();
    for (StationDeviceBean bean : (Collection<StationDeviceBean>) ServiceManager.instance().readBean((short) 97, filter)) {
      configurations.add(new ScannerConfiguration(bean));
    }
    return configurations.toArray(new ScannerConfiguration[configurations.size()]);
  }
}
