/*
 * Edits an optional SelectorTimeout with a checkbox, a numeric spinner and a unit combo laid side
 * by side in a horizontal box. build creates the widgets, arm registers this editor on all three
 * so that any user change flags the property as changed, and destroy unregisters them; the isArmed
 * guard keeps both from running twice. setValue and getValue translate between the widgets and a
 * SelectorTimeout, with an unchecked box standing for null. print renders a stored value as
 * localized text chosen by unit name.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.renderer.EnumComboRenderer;
import axs.object.beans.SelectorTimeout;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Implement the editor for {@link SelectorTimeout selector timeouts}. */
public final class SelectorTimeoutEditor
	extends PropertyEditor
	implements ActionListener, ItemListener, ChangeListener
	{
	private JCheckBox check;
	private JComboBox<SelectorTimeout.Unit> combo;
	private AxsSpinner spinner;
	private Box box;


	@Override
	public void build()
		{
		super.build();
		
		this.check = new JCheckBox();
		this.check.setOpaque(false);
		// Keeps the checkbox's natural width but forces a height of 25, the same height given to
		// the spinner and combo below.
		this.check.setPreferredSize(new Dimension(this.check.getPreferredSize().width, 25));
		this.check.setBorder(BorderFactory.createEmptyBorder());
		// Starts checked, so a fresh editor's getValue yields a timeout of 15 in the first unit
		// until setValue says otherwise.
		this.check.setSelected(true);
		// This listener is added here rather than in arm, so neither the isArmed guard nor destroy
		// affects it.
		this.check.addItemListener(new SelectorTimeoutEditorClosure(this));

		this.spinner = new AxsSpinner(1, 100);
		this.spinner.setPreferredSize(new Dimension(60, 25));
		this.spinner.setIntValue(15);

		this.combo = new JComboBox<>(SelectorTimeout.Unit.values());
		this.combo.setRenderer(EnumComboRenderer.create(SelectorTimeout.Unit.class, "Selector.timeout.unit"));
		this.combo.setPreferredSize(new Dimension(160, 25));
		// Index 0 selects the first Unit constant in declaration order.
		this.combo.setSelectedIndex(0);

		this.box = Box.createHorizontalBox();
		this.box.add(this.check);
		this.box.add(Box.createHorizontalStrut(2));
		this.box.add(this.spinner);
		this.box.add(Box.createHorizontalStrut(2));
		this.box.add(this.combo);
		}


	@Override
	public void arm()
		{
		// Without this guard, a second arm would register this editor twice and each change would
		// be reported twice.
		if (!isArmed())
			{
			this.check.addItemListener(this);
			this.spinner.addChangeListener(this);
			this.combo.addActionListener(this);
			}
		super.arm();
		}


	@Override
	public void destroy()
		{
		if (isArmed())
			{
			this.check.removeItemListener(this);
			this.spinner.removeChangeListener(this);
			this.combo.removeActionListener(this);
			}
		super.destroy();
		}


	@Override
	public void setReadOnly(final boolean readOnly)
		{
		setEnabled(!readOnly);
		
		// A read-only editor is only disabled, never disarmed, so its listeners stay registered.
		if (!readOnly)
			arm();
		
		super.setReadOnly(readOnly);
		}


	@Override
	public void setEnabled(final boolean enabled)
		{
		super.setEnabled(enabled);
		this.check.setEnabled(enabled);
		// The spinner and combo are enabled only when the editor is enabled and the box is
		// checked; for example enabled=true with the box unchecked leaves both disabled. The check
		// state is read once, at the time of this call.
		this.spinner.setEnabled((enabled && this.check.isSelected()));
		this.combo.setEnabled((enabled && this.check.isSelected()));
		}


	@Override
	public void stateChanged(final ChangeEvent ce)
		{
		// Each of the three listener callbacks only raises the changed flag; the new value is read
		// later through getValue.
		setPropertyChanged(true);
		}


	@Override
	public void itemStateChanged(final ItemEvent ie)
		{
		setPropertyChanged(true);
		}


	@Override
	public void actionPerformed(final ActionEvent ae)
		{
		setPropertyChanged(true);
		}


	@Override
	public void setValue(final Object object)
		{
		// A SelectorTimeout checks the box and loads its value and unit; anything else, null
		// included, just unchecks the box and leaves the spinner and combo as they were.
		if (object instanceof SelectorTimeout)
			{
			final SelectorTimeout timeout = (SelectorTimeout) object;
			this.check.setSelected(true);
			this.spinner.setIntValue(timeout.getValue());
			this.combo.setSelectedItem(timeout.getUnit());
			}

		else this.check.setSelected(false);
		}


	@Override
	public Object getValue()
		{
		// Builds a new SelectorTimeout on every call, narrowing the spinner's int to short; an
		// unchecked box gives null, matching setValue.
		if (this.check.isSelected())
			return new SelectorTimeout((short) this.spinner.getIntValue(), (SelectorTimeout.Unit) this.combo.getSelectedItem());
		return null;
		}


	@Override
	public JComponent getComponentEditor()
		{
		return this.box;
		}


	@Override
	public String print(final ExtCoreBean bean, final Object object)
		{
		if (object instanceof SelectorTimeout)
			{
			final SelectorTimeout timeout = (SelectorTimeout) object;
			// The resource key ends with the unit's enum name, so a unit named X reads
			// "Selector.timeout.value.X", and the numeric value is passed as its only parameter.
			return ResourceManager.getParamString("Selector.timeout.value." + timeout.getUnit().name(), new Object[] {timeout.getValue()});
			}

		return ResourceManager.getString("none");
		}


	/**
	 * These static accessors expose the private widgets to code outside the class, such as the
	 * closure handed this editor in build.
	 */
	static JCheckBox access$000(final SelectorTimeoutEditor editor)
		{
		return editor.check;
		}


	static JComboBox<SelectorTimeout.Unit> access$100(final SelectorTimeoutEditor editor)
		{
		return editor.combo;
		}


	static AxsSpinner access$200(final SelectorTimeoutEditor editor)
		{
		return editor.spinner;
		}
	}
