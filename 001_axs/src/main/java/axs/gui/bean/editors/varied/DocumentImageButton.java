package axs.gui.bean.editors.varied;

import axs.gui.image.IconResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The image of a visitor document: a click loads the image of the document from a file and stores it.
 */
class DocumentImageButton extends JButton implements ActionListener {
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
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(new FileNameExtensionFilter(ResourceManager.getString("ImageChooser.images"), ImageIO.getReaderFileSuffixes()));
    if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
      return;
    }
    File file = chooser.getSelectedFile();
    try {
      Image image = ImageIO.read(file);
      if (image == null) {
        return;
      }
      AxsImageIcon icon = new AxsImageIcon(ImageUtils.pngEncode(image), new ImageIcon(image, file.getName()));
      setImageId(IconResolver.saveImageBean(icon, editor.getProperty().getBeanType(), DOCUMENT_IMAGE_SUBTYPE).getId());
      editor.setPropertyChanged(true);
    } catch (Exception ex) {
      GuiLogger.printEx(ex);
      VisitorDocumentsEditor.access$100(editor, ex, (short) 48);
    }
  }
}
