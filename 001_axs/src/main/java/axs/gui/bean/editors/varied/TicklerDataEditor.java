/*
 * Edits a bean's tickler entries with one TicklerPanel per tickler configuration read for the
 * bean's type, laid out in a JGoodies form. setValue routes each TicklerData to the panel whose
 * configuration id matches its expiry id and clears panels that receive nothing; getValue collects
 * the panels' data back. If reading the configuration fails, no panels are built, and the editor
 * stores the value it is given and returns it unchanged. build must run before the value, arm or
 * enable methods, because it creates panels and index.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceAdapter;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.TicklerConfigurationBean;
import axs.wsm.beans.TicklerData;
import axs.wsm.data.query.TicklerFilter;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TicklerDataEditor extends PropertyEditor {
	private JPanel panel;
	private ImmutableList<TicklerPanel> panels;
	/**
	 * Maps each configuration id to its panel; used by setValue to route incoming data.
	 */
	private ImmutableMap<Integer,TicklerPanel> index;
	/**
	 * Set when reading the configuration fails; from then on, the value is stored as given instead
	 * of being shown in panels.
	 */
	private boolean cfgUnavailable;
	private Object unloadedValue;

	/**
	 * Form separators built by this factory get a bold label; exposed through access$100.
	 */
	private final DefaultComponentFactory boldSeparatorFactory = new DefaultComponentFactory() {
		public JComponent createSeparator(JLabel label) {
			label.setFont( label.getFont().deriveFont(Font.BOLD) );
			return super.createSeparator(label);
		}
	};


	/**
	 * @return a Collection of TicklerData beans or null 
	 */
	public Object getValue() {
		if(cfgUnavailable)
			return unloadedValue;
		Collection c = new ArrayList();
		for(TicklerPanel p : panels){
			TicklerData data = p.getData();
			if(data != null){
				c.add(data);
				// Expired entries are returned as they are. For the others, the disabled flag and
				// its checkbox are cleared, and the reported flag too while the notice date is
				// still ahead. Example: expiry tomorrow with notice in two hours clears both; a
				// notice already past clears only disabled.
				if(data.getExpiryDate() != null && data.getExpiryDate().getTime() < System.currentTimeMillis()){
					continue;
				}
				TicklerPanel._access$500(p).setSelected(false);
				data.setDisabled(Boolean.FALSE);
				if(data.getNoticeDate() != null && data.getNoticeDate().getTime() > System.currentTimeMillis()){
					TicklerPanel._access$600(p).setSelected(false);
					data.setReported(Boolean.FALSE);
				}
			}
		}
		// An empty result becomes null, matching the null accepted by setValue.
		return c.isEmpty() ? null : c;
	}
	/**
	 * @param value is a Collection of TicklerData beans or null 
	 */
	public void setValue(Object value) {
		if(cfgUnavailable){
			unloadedValue = value;
			return;
		}
		// Starts with every configuration id; ids still left after the loop have their panels
		// cleared.
		Set<Integer> todo = Sets.newHashSet(index.keySet());
		if(value != null){
			for(TicklerData t : (Collection<TicklerData>)value){
				TicklerPanel tp = index.get(t.getExpiryId());
				if(tp != null){
					tp.setData(t);
					todo.remove(t.getExpiryId());
				}
				else
					setPropertyChanged(true);
			}
		}
		if(!todo.isEmpty()){
			for(Integer i : todo)
				index.get(i).setData(null);
		}
	}

	public JComponent getComponentEditor() {
		return panel;
	}

	@Override
	public void build() {
		super.build();
		// Two label-and-field column pairs per row, with a 4dlu gap between the pairs.
		FormLayout layout = new FormLayout(
				"left:pref, 2dlu, pref:grow, 4dlu, left:pref, 2dlu, pref:grow", "");
		DefaultFormBuilder b = new DefaultFormBuilder(layout, ResourceAdapter.instance());
		b.setDefaultDialogBorder();		
		b.setRowGroupingEnabled(true);

		Collection<TicklerConfigurationBean> col = readCfg();
		List<TicklerPanel> l = Lists.newArrayListWithCapacity(col.size());
		for(TicklerConfigurationBean cfg : col){
			TicklerPanel tp = new TicklerPanel(this, cfg);
			tp.appendTo(b);
			l.add(tp);
		}
		if(!col.isEmpty())
			b.appendSeparator();
		panel = b.getPanel();
		panels = ImmutableList.copyOf(l);
		// Guava's uniqueIndex throws IllegalArgumentException if two configurations share an id.
		index = Maps.uniqueIndex(panels, new Function<TicklerPanel, Integer>() {
			@Override
			public Integer apply(TicklerPanel t) {
				return TicklerPanel._access$400(t).getId();
			}			
		});
	}

	@Override
	public void arm() {
		// Panels are armed only on the transition into the armed state, and destroy disarms them
		// only when armed, so the two calls stay paired.
		if(!isArmed()){
			for(TicklerPanel t:panels)
				t.arm();
		}
		super.arm();
	}

	@Override
	public void destroy() {
		if(isArmed()){
			for(TicklerPanel t:panels)
				t.disarm();
		}
		super.destroy();
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		// Panels are enabled or disabled before arming, so a writable editor is armed with enabled
		// panels.
		setEnabled(!readOnly);
		if (!readOnly)
			arm();
		super.setReadOnly(readOnly);
	}

	@Override
	public void setEnabled(boolean enabled) {
		for(TicklerPanel t:panels)
			t.setEnabled(enabled);
	}

	@Override
	public boolean checkValidity() throws FormException {
		// Stops at the first invalid panel; with no panels, the result is true.
		boolean b = true;
		for(TicklerPanel t:panels){
			b = t.checkValidity();
			if(!b) break;
		}
		return b;
	}

	@Override
	public boolean showMissingOnInvalid() {
		return false;
	}

	private Collection<TicklerConfigurationBean> readCfg(){
		try {
			TicklerFilter f = new TicklerFilter();
			// Configurations are filtered by this editor's bean type; on failure, the empty list
			// makes build create no panels.
			f.setUserType(getBeanType());
			return (Collection<TicklerConfigurationBean>) ServiceManager.instance().readBean((short) 150, f);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			cfgUnavailable = true;
		}
		return Collections.emptyList();
	}

	static DefaultComponentFactory access$100(TicklerDataEditor editor) {
		return editor.boldSeparatorFactory;
	}

	/**
	 * Both accessors delegate to getEditor with the given property name.
	 */
	static PropertyEditor access$200(TicklerDataEditor editor, String s) {
		return editor.getEditor(s);
	}

	static PropertyEditor access$300(TicklerDataEditor editor, String s) {
		return editor.getEditor(s);
	}
}
