/*
 * Fills a combo with the tags of the configurations of one type, read from the ServiceManager, and
 * selects one of them by its raw tag. setConfigType must run before selectTag, which looks only at
 * the items then in the model.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.StringItem;
import axs.wsm.data.query.ConfigurationFilter;
import axs.wsm.descriptor.ConfigurationDescriptor;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.TreeSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Offers the tags already given to the configurations of a type.
 */
class TagComboEditor extends JComboBox
{
    private static final long serialVersionUID = 1L;

    TagComboEditor()
    {
        setPreferredSize(new Dimension(250, 25));
    }

    /**
     * Loads the tags of the configurations of the given type.
     */
    public void setConfigType(short configType)
    {
        // A TreeSet sorts the tags and drops duplicates: the tags "b", "a", "b" give the items "a"
        // and "b".
        TreeSet<String> tags = new TreeSet<String>();
        try
        {
            ConfigurationFilter filter = new ConfigurationFilter();
            filter.setConfigType(configType);
            Collection<?> configurations = ServiceManager.instance().readDescriptor((short) 80, filter);
            if (configurations != null)
            {
                for (Object configuration : configurations)
                {
                    if (configuration instanceof ConfigurationDescriptor && ((ConfigurationDescriptor) configuration).getTag() != null)
                    {
                        tags.add(((ConfigurationDescriptor) configuration).getTag());
                    }
                }
            }
        }
        catch (RemoteException e)
        {
            // On a remote failure the error is logged, and the combo gets an empty model.
            GuiLogger.printEx(e);
        }
        StringItem[] items = new StringItem[tags.size()];
        int i = 0;
        for (String tag : tags)
        {
            // Each item keeps the raw tag, which selectTag matches, and shows the text found under
            // "Configuration.tag." plus the tag, with the tag also passed to the lookup.
            items[i++] = new StringItem(tag, ResourceManager.getString("Configuration.tag." + tag, tag));
        }
        setModel(new DefaultComboBoxModel(items));
    }

    /**
     * Selects the given tag, nothing when the tag is not offered.
     */
    public void selectTag(String tag)
    {
        for (int i = 0; i < getItemCount(); i++)
        {
            if (((StringItem) getItemAt(i)).getItem().equals(tag))
            {
                setSelectedIndex(i);
                return;
            }
        }
        // A null or unknown tag clears the selection.
        setSelectedIndex(-1);
    }
}
