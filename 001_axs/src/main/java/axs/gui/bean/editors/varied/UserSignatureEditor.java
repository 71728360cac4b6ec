/*
 * Edits a user's signature image; the value is the id of a stored image bean, with 0 meaning none.
 * setValue loads the image for that id into the chooser panel. getValue writes a new image bean
 * when needed and schedules deletion of the previous one. When the resized flag is set, it writes
 * the cropped full-size image as PNG; otherwise it writes only when the signature changed. Without
 * the photo and image-add rights the editor is forced read-only. The static helpers at the end let
 * the chooser panel and closure classes reach private members.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.UserSignatureChooserPanel;
import axs.gui.image.IconResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.VisibilityUtils;
import axs.util.ByteStore;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.BeanFactory;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.LayoutBean;
import axs.wsm.beans.SystemUserBean;

import java.awt.Dimension;
import java.awt.Image;
import java.rmi.RemoteException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class UserSignatureEditor extends PropertyEditor {
    /**
     * The image picked in this session; getImage prefers it over oldImg, the one loaded by
     * setValue.
     */
    protected AxsImageIcon newImg;
    protected ImageIcon oldImg;
    protected UserSignatureChooserPanel signaturePanel;
    /**
     * Id of the current image bean, or 0 for no signature.
     */
    private int signatureId;
    /**
     * Set through the access$600 helper; when true, getValue saves the panel's full-size image
     * instead of newImg.
     */
    private boolean resized;

    public UserSignatureEditor() {
    }

    public void build() {
        super.build();
        signaturePanel = new UserSignatureImageChooser(this);
    }

    public void destroy() {
        if (signaturePanel != null) signaturePanel.destroy();
        super.destroy();
    }

    public JComponent getComponentEditor() {
        return signaturePanel;
    }

    public void setReadOnly(boolean readOnly) {
        // Missing rights override the caller and force read-only.
        if (!hasImageRights())
            readOnly = true;
        setEnabled(!readOnly);
        // This checks the read-only state from before the call, because super.setReadOnly only
        // runs afterwards.
        if (!isReadOnly())
            arm();
        super.setReadOnly(readOnly);
    }

    public void setEnabled(boolean enabled) {
        signaturePanel.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public Object getValue() {
        // Every call may write and delete image beans. The new bean is written before the old one
        // is deleted, so a failed write keeps signatureId and shows the error through a closure.
        if (isResized()) {
            signaturePanel.setChanged(false);

            ImageBean imb;
            try {
                imb = (ImageBean) BeanFactory.create((short) 48);
                imb.setImageSubType((short) 3);

                Image crop = signaturePanel.getFullSizeImage();


                byte[] pngBytes = ImageUtils.pngEncode(crop);
                AxsImageIcon ai = new AxsImageIcon(pngBytes, new ImageIcon(crop, "croppedImage"));
                imb.setImage(ai);

                SystemUserBean pb = (SystemUserBean) getBean();
                imb.setBeanType(pb.getType());

                imb.setName(null);
                imb.setDescription(pb.getIdentifier());
                imb.setCompany(pb.getCompany());

                int newId = ServiceManager.instance().writeBean(imb).getId();
                deleteImage(signatureId);
                signatureId = newId;
            } catch (ClassNotFoundException e) {
                GuiLogger.debug(UserSignatureEditor.class, e.getMessage());
                GuiLogger.printEx(e);
                SwingUtilities.invokeLater(new UserSignatureEditorClosure(this, e));
            } catch (RemoteException e) {
                GuiLogger.debug(UserSignatureEditor.class, e.getMessage());
                GuiLogger.printEx(e);
                SwingUtilities.invokeLater(new UserSignatureEditorClosure(this, e));
            }
        } else {
            if (isPropertyChanged() && signaturePanel.isChanged()) {
                int newId = saveSignature();
                // When newImg is null the signature was cleared, so the old image is deleted and
                // the id becomes 0. When saving failed (0 with newImg set), the old id is kept.
                if (newId != 0 || newImg == null) {
                    deleteImage(signatureId);
                    signatureId = newId;
                }
                signaturePanel.setChanged(false);
            }
        }
        return new Integer(signatureId);
    }

    public void setValue(Object val) {
        // Value must be an Integer. For id 0 the panel is cleared without reading the server.
        setSignatureId(((Integer) val).intValue());

        if (getSignatureId() != 0) {
            oldImg = readImage();
            signaturePanel.setSignature(oldImg);
        } else {
            signaturePanel.setSignature(null);
        }
    }

    /**
     * Returns 0 when there is no new image or when saving failed; the failure is reported later
     * through a closure.
     */
    protected int saveSignature() {
        try {
            if (newImg == null)
                return 0;
            else {
                return IconResolver.saveImageBean(newImg, getBeanType(), (short) 3).getId();
            }
        } catch (Exception e) {
            GuiLogger.printEx(e);
            SwingUtilities.invokeLater(new UserSignatureEditorClosure(this, e));
            return 0;
        }
    }

    private void deleteImage(final int id) {
        // Id 0 means no stored image, so nothing is scheduled for deletion.
        if (id == 0) {
            return;
        }

        // The deletion is deferred to the event dispatch thread through a closure.
        SwingUtilities.invokeLater(new UserSignatureEditorClosure2(this, id));
    }

    /**
     * Returns null when the bean is missing or the read fails; a failure also shows an error
     * dialog.
     */
    protected ImageIcon readImage() {
        try {
            GuiLogger.debug(UserSignatureEditor.class, "reading image [id=" + signatureId + "]");
            ImageBean imo = (ImageBean) ServiceManager.instance().readBean(signatureId, (short) 48);
            if (imo == null) {
                return null;
            } else {
                return ImageUtils.getImage(imo.getBlob());
            }
        } catch (RemoteException e) {
            GuiLogger.error(UserSignatureEditor.class, "unable to read image [id=" + signatureId + "]");
            GuiLogger.printEx(e);
            errorDialog(ResourceManager.getString("Dialog.error.unableToReadImage"), e);
            return null;
        }
    }

    public int getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(int signatureId) {
        this.signatureId = signatureId;
    }

    public ImageIcon getImage() {
        if (newImg != null)
            return newImg;
        return oldImg;
    }

    private boolean hasImageRights() {
        return (ServiceManager.instance().hasRight(getBeanType(), "panel.identificationPanel.photo")
                && VisibilityUtils.hasAddRight((short) 48));
    }

    /**
     * Signatures are never included in printed output.
     */
    public String print(ExtCoreBean context, Object value) {
        return "";
    }

    /**
     * Only nodes of type 7 are examined. Their blob starts with an int length and a key string,
     * and a key containing "signature" marks the node.
     */
    private boolean isSignature(LayoutBean.Node node) {
        if (node.getType() == 7) {
            byte[] blob = node.getBlob();
            ByteStore bs = new ByteStore(blob);
            int len = bs.getInt();
            String key = bs.getString(len);

            if (key.indexOf("signature") != -1) {
                return true;
            }
        }
        return false;
    }

    private boolean isResized() {
        return resized;
    }

    private void setResized(boolean resized) {
        this.resized = resized;
    }

    /**
     * Reads the same blob layout: a length-prefixed key, which is skipped, followed by width and
     * height ints.
     */
    private static Dimension extractDimensionFromImageBlob(byte[] blob) {
        ByteStore bs = new ByteStore(blob);
        int len = bs.getInt();
        bs.getString(len); //key
        int w = bs.getInt();
        int h = bs.getInt();
        return new Dimension(w, h);
    }

    static void access$100(UserSignatureEditor editor, Throwable e, short s) {
        editor.errorSaving(e, s);
    }

    static void access$200(UserSignatureEditor editor, String s, Throwable e) {
        editor.errorDialog(s, e);
    }

    static ExtCoreBean access$300(UserSignatureEditor editor) {
        return editor.getBean();
    }

    static boolean access$400(UserSignatureEditor editor, LayoutBean.Node node) {
        return editor.isSignature(node);
    }

    static Dimension access$500(byte[] blob) {
        return extractDimensionFromImageBlob(blob);
    }

    static void access$600(UserSignatureEditor editor, boolean resized) {
        editor.setResized(resized);
    }

}
