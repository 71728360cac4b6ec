/*
 * Static helpers that build menu items acting on beans; most of them return null when the item
 * does not apply. The factories check their preconditions in order and stop at the first one that
 * fails. Failures include a zero id, an application that is not registered, a missing right, a
 * card that cannot be read or has type 9, and a plant setting that is off. Labels and icons come
 * from createItem, and each item's clicks go to its own closure class built from the same
 * arguments.
 */
package axs.gui.components.menus;

import axs.gui.bean.editors.varied.SynResources;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.AxsImages;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ISynApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.BeanManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.biometric.BiometricGuiUtils;
import axs.gui.util.image.ImageLoader;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Contiene dei metodi utili per creare delle voci di menu per operare sui bean sia dai popup menu della finestra sinistra sia dalla tabella.
 */
public class MenuItemFactory implements IAxsPopupActions, BeanConstants, ProfileConstants {
    
    /**
     * Resource key for the synoptic item label, also used as that item's action command.
     */
    private final static String MENU_SYNOPTIC = "menu.synoptic";
    
    /**
     * The label is the resource "menu.item."+operation and the icon comes from
     * AxsPopupMenu.getIconForItem; the item has no listener yet.
     */
    public static JMenuItem createItem(String operation) {
    	String displayName = ResourceManager.getString("menu.item."+operation);
        ImageIcon icon = AxsPopupMenu.getIconForItem(operation);
    	return new JMenuItem(displayName, icon);
    }
    
    public static JMenuItem createOpenInNewWindowItem(short objectType, int objectId) {
    	// A zero type or a zero id leaves nothing to open, so no item is built.
    	if (objectType==0 || objectId==0)
    		return null;
		JMenuItem item = createItem("openInNewWindow");
		item.addActionListener(new MenuItemFactoryClosure(objectType, objectId));
		return item;
    }
    
    /**
     * Builds no item: it shows the object's viewer at once, and any Throwable, including one from
     * getViewer, goes to BeanManager.errorOpeningViewer.
     */
    public static void createOpenOperatorUserItem(short objectType, int objectId) {
        try {
            BeanManager.getViewer(objectType, objectId).getComponent().setVisible(true);
        } 
        catch (Throwable e) {
            BeanManager.errorOpeningViewer(e);
        }
    }

    public static JMenuItem createPrintCardItem(final int cardId) {
        if (cardId==0)
        	return null;
        
        // The item is offered only when the PhotoID application is registered, and the instance
        // found is handed to the click handler.
        final IAxsApplication cardEditor = ApplicationManager.getByName("axs.gui.photoid.PhotoIDApplication");
        if (cardEditor==null)
        	return null;

        final JMenuItem item = createItem("printCard");
        item.addActionListener(new MenuItemFactoryClosure2(cardId, cardEditor));
        return item;
    }
    
    /**
     * Crea la voce di menu per scrivere solamente il numero su una MiFare e l'impronta digitale
     */
    public static JMenuItem createTemplateWriteMifareItem(final int cardId) {
        if (cardId==0)
        	return null;
        
        if (!hasRight((short) 47, "operations.templateWriteMifare"))
        	return null;

        // checkCardFingerPrintType reads the card bean, so a read failure shows an error dialog
        // before this returns null.
        if (checkCardFingerPrintType(cardId))
            return null;
        
        // Settings are loaded anew through ServiceManager on every call, and only after the id,
        // right and card checks have passed.
        PlantSettings settings = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME,settings);
        
        if (!(settings.isBiometricTemplatesOnCard())) return null;

        JMenuItem item = createItem("templateOnMifare");
        item.addActionListener(new MenuItemFactoryClosure3(cardId));
        return item;
    }
    
    /**
     * Crea la voce di menu per scrivere solamente il numero su una MiFare
     */
    public static JMenuItem createOnlyWriteMifareItem(final int cardId) {
        if (cardId==0)
        	return null;
        
        if (!hasRight((short) 47, "operations.writeOnlyMifare"))
        	return null;
        
        // Unlike the template item, no plant setting is checked here.
        if (checkCardFingerPrintType(cardId))
            return null;

        JMenuItem item = createItem("writeOnlyMifare");
        item.addActionListener(new MenuItemFactoryClosure4(cardId));
        return item;
    }
    
    /**
     * Crea la voce di menu per scrivere solamente il numero su una MiFare a partire dal codice utente
     */
    public static JMenuItem createOnlyWriteMifareItemUserCode(final String userCode, final int parentId, final short parentType) {
        // An empty code gives no item; a null userCode throws NullPointerException here.
        if (userCode.length()<1)
        	return null;

        JMenuItem item = createItem("writeOnlyMifare");
        item.addActionListener(new MenuItemFactoryClosure5(userCode, parentId, parentType));
        return item;
    }
    
    public static JMenuItem createRegistryTemplateOnDBItem(final int cardId) {
        if (cardId==0)
        	return null;
        
        // Needs the biometric right from BiometricGuiUtils rather than a named operation right,
        // and later the database-template setting.
        if (!BiometricGuiUtils.checkBiometricRight((short) 47))
        	return null;
        
        if (checkCardFingerPrintType(cardId))
            return null;
        
        PlantSettings settings = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME,settings);
        if (!(settings.isBiometricTemplatesOnDb()))
        	return null;

        JMenuItem item = createItem("registryTemplateOnDataBase");
        item.addActionListener(new MenuItemFactoryClosure6(cardId));
        return item;
    }
    
    private static boolean hasRight(short type, String operation) {
    	return ServiceManager.instance().hasRight(type, operation);
    }
    
    // true se la tessera non è leggibile o è di tipo impronta digitale
    private static boolean checkCardFingerPrintType(int cardId) {
        boolean value = false;
        CardBean bean = null;
        
        try {
            bean = (CardBean) ServiceManager.instance().readBean(cardId,(short) 47);
        } catch (RemoteException e) {
            AxsDialogs.unknownError(GuiManager.getFrame(),e);
            GuiLogger.printEx(e);
        }

        // A RemoteException leaves bean null, so after the dialog and log the method returns true
        // and callers build no item.
        if ((bean == null) || (bean.getCardType()==9))
            value = true;
        return value;
    }
    
    /**
     * Crea una voce di menu per visualizzare l'oggetto nel sinottico
     */
    public static JMenuItem createJumpToSynopticItem(short objectType, int objectId) {
    	// Returns null when the synoptic application is not registered, when objectId is 0, or
    	// when reading the descriptor throws RemoteException.
    	ISynApplication synoptic = (ISynApplication)ApplicationManager.getByName("axs.gui.syn.SynViewerApplication");
    	if (synoptic==null)
    		return null;
        if (objectId == 0)
        	return null;
        
        try {
        	// The label puts the name of the type 53 descriptor for objectId into the
        	// MENU_SYNOPTIC resource text.
        	BaseDescriptor bd = ServiceManager.instance().getDescriptor((short) 53, objectId);
        	JMenuItem item = new JMenuItem(SynResources.getString(MENU_SYNOPTIC, new Object[]{GuiUtils.getName(bd)}));
        	item.setIcon(ImageLoader.getMenuIcon(AxsImages.SYNOPTIC));
        	item.setActionCommand(MENU_SYNOPTIC);
        	item.addActionListener(new MenuItemFactoryClosure7(synoptic, objectId));
            return item;
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
        return null;
    }
}
