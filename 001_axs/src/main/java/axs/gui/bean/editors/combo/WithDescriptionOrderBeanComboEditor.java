/*
 * Decides, per bean type, whether descriptors are ordered and labelled by description, and offers
 * static helpers that pick the matching comparator or array builder. Subclasses call the instance
 * form with their own bean type, and other code can call the static forms directly with any type.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Comparator;

public abstract class WithDescriptionOrderBeanComboEditor extends BeanComboEditor {

    protected boolean isDescriptionOrdered() {
        // Delegates with this editor's bean type, so subclasses only need to supply
        // getComboBeanType.
        return isDescriptionOrdered(getComboBeanType());
    }

    public static boolean isDescriptionOrdered(short beanType) {
        // Reads the settings on each call with no caching, so a remote lookup happens every time.
        final boolean[] textWithDescr = getSettings().getTextWithDescriptionEnableAndOrderByDescr(beanType);
        // Both flags must be set; for example {true, false} gives false, and only {true, true}
        // turns on description ordering.
        return textWithDescr[0] && textWithDescr[1];
    }

    private static PlantSettings getSettings() {
        try {
            // On a remote failure the error is logged and a default PlantSettings is used, so
            // callers get an answer instead of an exception.
            return ServiceManager.instance().getStartupConfiguration().getStartSettings();
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
            return new PlantSettings();
        }
    }

    public static Comparator getDescriptorComparator(short beanType) {
        // The comparator choice matches the one made by the array helpers below for the same bean
        // type.
        return isDescriptionOrdered(beanType) ? ComparatorFactory.getDescriptorComparatorWithDescription() : ComparatorFactory.getDescriptorComparator();
    }

    public static BaseDescriptor[] orderDescriptors(short beanType, Collection collection) {
        // Returns the ordered array with an any entry added by GuiUtils.
        return isDescriptionOrdered(beanType) ? GuiUtils.toArrayAnyWithDesc(collection) : GuiUtils.toArrayWithAny(collection);
    }

    public static BaseDescriptor[] orderDescriptorsWithoutAny(short beanType, Collection collection) {
        // Same choice as orderDescriptors but without the any entry.
        return isDescriptionOrdered(beanType) ? GuiUtils.toSortedArrayWithDesc(collection) : GuiUtils.toSortedArray(collection);
    }
}
