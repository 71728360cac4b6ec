/*
 * Builds the gate and user search criteria panel for a GateUserSearch, and stores each sub-panel
 * it creates in the owner through the owner's static accessors, so the owner and the listener
 * closures use the same components. The panel stacks a print button row, then the site combo, the
 * gate list and the user panel in one column. activate registers the gate list and site panels
 * with the ServiceManager and refreshes them, and deactivate unregisters them. get must run first,
 * because activate and deactivate dereference the gate list panel that get creates.
 */
package axs.gui.apps.tailored.search;

import axs.gui.components.combo.model.FilteredComboBoxModel;
import axs.gui.components.util.DescriptorLabelProvider;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.ButtonTinyPanelBuilder;
import axs.gui.search.panel.tiny.GateListTinyPanel;
import axs.gui.search.panel.tiny.SiteComboTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.renderer.LabelComboRenderer;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicates;
import com.google.common.base.Supplier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class GateUserSearchStatefulComponentSupplier implements Supplier<JComponent>
{
	final GateUserSearch owner;

	GateUserSearchStatefulComponentSupplier(GateUserSearch owner)
	{
		this.owner = owner;
	}

	public JComponent get()
	{
		// The create calls fill the owner fields that the add calls below read, so they must come
		// first.
		this.createGatesPanel();
		this.createSiteCombo();
		this.createUserPanel();
		JPanel buttonPanel = ButtonTinyPanelBuilder.newBuilder()
				.putButton(ButtonTinyPanelBuilder.Position.LEFT, new GateUserSearchStatefulComponentSupplierClosure2(this,
						ResourceManager.getString("print"), ImageLoader.getMenuIcon("print.svg")))
				.addDropDownItem(ButtonTinyPanelBuilder.Position.LEFT, new GateUserSearchStatefulComponentSupplierClosure(this,
						ResourceManager.getString("printForExport"), ImageLoader.getMenuIcon("print.svg")))
				.toPanel();
		JPanel gridbagPanel = new JPanel(new GridBagLayout());
		// One shared constraint object puts each component in column 0 on the next free row,
		// stretched across the width, with 2 pixels above and below.
		GridBagConstraints console = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0D, 0.0D,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0);
		gridbagPanel.add(buttonPanel, console);
		gridbagPanel.add(GateUserSearch._access$200(this.owner), console);
		gridbagPanel.add(GateUserSearch._access$000(this.owner), console);
		// Only the user panel, added last, gets vertical weight, so it takes all the extra height
		// and the rows above keep their preferred height.
		console.weighty = 1.0;
		gridbagPanel.add(GateUserSearch._access$100(this.owner), console);
		gridbagPanel.addComponentListener(new GateUserSearchStatefulComponentSupplierClosure3(this));

		return gridbagPanel;
	}

	private void createUserPanel()
	{
		try
		{
			GateUserSearch._access$102(this.owner, new UserTinyPanel(true));
		} catch (RightException e)
		{
			// RightException is checked, so it is rethrown unchecked, and get then fails as a
			// whole instead of returning a partly built panel.
			throw new RuntimeException(e);
		}
	}

	private void createGatesPanel()
	{
		try
		{
			GateUserSearch._access$502(this.owner,
					new FilteredComboBoxModel(Descriptor.class, Predicates.alwaysFalse()));
			// The gate list panel is built on the model stored just above, so the owner's model
			// and the panel's list refer to the same object.
			GateUserSearch._access$002(this.owner,
					new GateListTinyPanel(GateUserSearch._access$500(this.owner)));
			// The renderer shows each Descriptor in the list through a DescriptorLabelProvider.
			GateUserSearch._access$000(this.owner).setListCellRenderer(
					new LabelComboRenderer(new DescriptorLabelProvider(), Descriptor.class));
		} catch (RightException e)
		{
			throw new RuntimeException(e);
		}
	}

	private void createSiteCombo()
	{
		try
		{
			GateUserSearch._access$202(this.owner, new SiteComboTinyPanel());
		} catch (RightException e)
		{
			throw new RuntimeException(e);
		}
		GateUserSearch._access$200(this.owner).setDummyItem(null);
		GateUserSearch._access$200(this.owner).refresh();
		GateUserSearch._access$200(this.owner)
				.getCombo()
				.getModel()
				.addListDataListener(
						new GateUserSearchStatefulComponentSupplierClosure4(this));
		// Selecting index -1 clears the combo, so the form starts with no site chosen. This
		// happens after the listener is attached.
		GateUserSearch._access$200(this.owner).getCombo().setSelectedIndex(-1);
	}

	void activate()
	{
		// The gate list panel is used without a null check, so this needs get to have run. The
		// site panel is checked before use.
		ServiceManager.instance().register(GateUserSearch._access$000(this.owner));
		GateUserSearch._access$000(this.owner).refresh();
		if (GateUserSearch._access$200(this.owner) != null)
		{
			ServiceManager.instance().register(GateUserSearch._access$200(this.owner));
			GateUserSearch._access$200(this.owner).refresh();
		}
	}

	void deactivate()
	{
		// This mirrors activate, unregistering the same panels that it registered.
		ServiceManager.instance().unregister(GateUserSearch._access$000(this.owner));
		if (GateUserSearch._access$200(this.owner) != null)
		{
			ServiceManager.instance().unregister(GateUserSearch._access$200(this.owner));
		}
	}
}
