/*
 * Text field for an external server URL, capped at 255 characters. checkValidity accepts blank
 * text or text that parses as a URL whose scheme is http or https, ignoring case. Anything else
 * throws a FormException that names the property's display name.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;

import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JTextField;

/**
 * The url of an external server: empty, or a valid http(s) url.
 */
class ExternalServerUrlTextField extends JTextField {
  private static final long serialVersionUID = 1L;

  private static final int MAX_LENGTH = 255;

  private final PropertyEditor editor;

  ExternalServerUrlTextField(PropertyEditor editor) {
    this.editor = editor;
    setDocument(new LimitedTextDocument(MAX_LENGTH));
    setPreferredSize(new Dimension(400, 25));
  }

  /**
   * @throws FormException when the url is not valid
   */
  boolean checkValidity() throws FormException {
    // Surrounding spaces are trimmed first, so text made only of spaces counts as empty and is
    // accepted.
    String text = getText().trim();
    if (text.length() == 0) {
      return true;
    }
    try {
      URL url = new URL(text);
      if (!"http".equalsIgnoreCase(url.getProtocol()) && !"https".equalsIgnoreCase(url.getProtocol())) {
        throw new FormException("FormException.invalidUrl", new Object[] { editor.getProperty().getDisplayName() });
      }
    } catch (MalformedURLException e) {
      throw new FormException("FormException.invalidUrl", new Object[] { editor.getProperty().getDisplayName() });
    }
    return true;
  }
}
