package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;

import java.awt.Component;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class spawns a combo box listing the class names of the schedulable jobs. It also listens to events
 * on the combo and updates the visibility and the tag filter of the configuration editor.
 * 
 */
public class SchedulableJobClassesEditor extends ComboEditor {

    private Map entries;
    
	public SchedulableJobClassesEditor() {
		super();
	}

	@Override
	public void build() {
	    //due to chicken and egg problems, perform the combo entries discovery here
		entries = ServiceManager.instance().getCustomComponentsFactory().getSchedulableJobs();
		super.build();
		//we must propagate the update to the editor managing configuration entities
		getCombo().addActionListener(new SchedulableJobClassesEditorClosure(this));
	}
	
	private void updateCfgVisibility() {
		ComboEditor cfgEdt = (ComboEditor)getEditor("cfgBean");
		if (cfgEdt == null)
			return;
		
		cfgEdt.setVisible( isSelectedConfigurable() );
		if (cfgEdt.isVisible()) {
			((SchedulableJobCfgComboEditor)cfgEdt).setCfgTag( selectedTagFilter() );
			cfgEdt.setPropertyChanged(true);
		}
	}

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		
		//keep the configuration editor in sync with the new value
		updateCfgVisibility();
	}

	//returns true if the class name present in the combo is configurable 
	public boolean isSelectedConfigurable() {
		String className = (String)getCombo().getSelectedItem();
        if(className != null) {
        	JobDescription desc = (JobDescription)entries.get(className);
        	return desc.configurable;
        }
        else
        	return false;
	}
	
	//returns the classname filter (if any) with which configuration entities must be retrieved
	public String selectedTagFilter() {
	    String className = (String)getCombo().getSelectedItem();
        if(className != null) {
        	JobDescription desc = (JobDescription)entries.get(className);
        	return desc.cfgTag;
        }
        return null;	    
	}
	
    private final String getDisplayName(String className) {
        JobDescription desc = (JobDescription)entries.get(className);        
        return desc != null ? desc.displayName : "";
    }
    
    @Override
    protected int getPreferredWidth() {
        return 250;
    }
    
    @Override
    protected ListCellRenderer getRenderer() {
        return new NamedClassRenderer();
    }

    @Override
    protected Object[] getComboValues() {
        Object[] values = entries.keySet().toArray();
        Arrays.sort(values, new NamedClassComparator());
        return values;
    }
    
    protected void addLabel(String classname, String labelKey) {
        addEntry(classname, ResourceManager.getString(labelKey));
    }
    protected void addLabel(String classname, String labelKey, boolean configurable) {
        addEntry(classname, ResourceManager.getString(labelKey), configurable);
    }    
    
    protected void addEntry(String classname, String displayName) {
    	entries.put(classname, new JobDescription(displayName));
    }
    
    protected void addEntry(String classname, String displayName, boolean configurable) {
    	entries.put(classname, new JobDescription(displayName, configurable));
    }
    
    protected void addEntry(String classname, String displayName, boolean configurable, String cfgTag) {
    	entries.put(classname, new JobDescription(displayName, configurable, cfgTag));
    }

    static void access$000(SchedulableJobClassesEditor editor) {
        editor.updateCfgVisibility();
    }

    private class NamedClassComparator implements Comparator {
        public int compare(Object className1, Object className2) {
            return getDisplayName((String)className1).compareTo(getDisplayName((String)className2));
        }
    }

    private class NamedClassRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            return super.getListCellRendererComponent(list, getDisplayName((String)value), index, isSelected, cellHasFocus);
        }
    }


}
