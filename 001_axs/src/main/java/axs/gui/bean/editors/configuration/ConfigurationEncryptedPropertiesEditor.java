package axs.gui.bean.editors.configuration;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.ConfigurationSettings;
import axs.gui.util.GuiUtils;
import axs.util.PropertyObfuscator;
import axs.util.StringUtils;
import axs.util.configuration.Configuration;
import axs.util.configuration.Property;
import axs.util.configuration.TypeMetadata;
import axs.util.configuration.meta.PasswordType;
import axs.wsm.beans.ConfigurationBean;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JScrollPane;


public class ConfigurationEncryptedPropertiesEditor extends PropertyEditor {

    private JScrollPane scrollPane;
    private PropertyTable table;
    private String tag;

    public ConfigurationEncryptedPropertiesEditor() {
    }

    @Override
    public void build() {
        super.build();

        // The rigid area is a fixed-size placeholder that stays in the viewport until tableUpdate
        // installs a table.
        scrollPane = new JScrollPane(Box.createRigidArea(new Dimension(800, 400)));
        scrollPane.setPreferredSize(new Dimension(800, 400));
        scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

    }

    @Override
    public JComponent getComponentEditor() {
        return scrollPane;
    }

    @Override
    public void arm() {
        // The table is armed only on the first arm call, since isArmed is checked before super.arm
        // sets it.
        if (!isArmed() && table != null) {
            table.arm();
        }

        super.arm();
    }

    @Override
    public void destroy() {
        if (table != null) {
            table.destroy();
            table = null;
        }

        super.destroy();
    }

    @Override
    public void setReadOnly(boolean readonly) {
        // Unlike LabelEditor, super.setReadOnly runs first, so isReadOnly below already holds the
        // new flag.
        super.setReadOnly(readonly);

        setEnabled(!isReadOnly());

        if (!isReadOnly()) {
            arm();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);


    }

    @Override
    public void setValue(Object value) {
        if (getBean() != null)
            tag = ((ConfigurationBean) getBean()).getTag();
        else if (getEditor("tag") != null)
            tag = (String) getEditor("tag").getValue();
        else {
            tag = null;
        }
        tableUpdate(newConfiguration(PropertyObfuscator.toPlain((Map<String, String>) value)));

    }

    @Override
    public Object getValue() {
        // Needs setValue or changeTable to have built a table first; otherwise table is null.
        return PropertyObfuscator.toObfuscated(Maps.fromProperties(table.getProperties()));
    }

    private Configuration newConfiguration(Map<String, String> map) {
        ImmutableSet obfuscated = ConfigurationSettings.obfuscatedFor(tag);
        ImmutableSet masked = ConfigurationSettings.maskedFor(tag);
        List elements = Lists.newArrayListWithCapacity(obfuscated.size() + masked.size());
        for (Iterator i = obfuscated.iterator(); i.hasNext(); ) {
            String obf = (String) i.next();
            elements.add(new Property(obf, StringUtils.check(map.get(obf))));
            if (masked.contains(obf))
                elements.add(new TypeMetadata(obf, new PasswordType()));
        }

        Configuration config = new Configuration();
        config.loadElements(elements);

        return config;
    }


    private void tableUpdate(Configuration config) {


        // The old table is kept until the new one is in the viewport, so the scroll pane never
        // shows a destroyed table.
        PropertyTable old = table;

        table = new PropertyTable(this);
        table.build(config);
        // An armed editor treats a rebuild as an edit, arming the new table and flagging the
        // property as changed.
        if (isArmed()) {
            table.arm();
            setPropertyChanged(true);
        }

        scrollPane.setViewportView(table);
        scrollPane.revalidate();

        if (old != null) {
            old.destroy();
            GuiUtils.destroy(old);
        }
    }

    public void changeTable(String tag) {

        // With no table yet, only the tag is stored. Otherwise values whose keys are in both the
        // old and the new tag's set carry over.
        this.tag = tag;
        if (table != null)
            tableUpdate(newConfiguration(Maps.fromProperties(table.getProperties())));
    }

}
