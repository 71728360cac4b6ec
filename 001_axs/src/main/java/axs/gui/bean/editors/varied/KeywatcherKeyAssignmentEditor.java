/*
 * Property editor that lists a keywatcher's keys in a check table and maps the checks onto the
 * user's authorization bit set. setValue loads the keys of the bean's keywatcher from the service,
 * ticks each key whose bit is set and arms the editor on first use. getValue writes every row's
 * check back into the bit set obtained from the bean. build must run before arm, destroy, setValue
 * or getValue, since they all use the table it creates.
 */
package axs.gui.bean.editors.varied;

import axs.db.util.HugeBitSet;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.table.CheckDescriptorTable;
import axs.gui.components.table.init.CheckDescriptorTableInitializer;
import axs.gui.components.util.InitializerFactory;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.renderer.factories.KeywatcherKeyLabelFactory;
import axs.wsm.beans.ExtKeywatcherUserBean;
import axs.wsm.beans.IKeywatcherKey;
import axs.wsm.beans.KeywatcherUtils;
import axs.wsm.data.query.KeywatcherKeyFilter;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.TableModelListener;

public class KeywatcherKeyAssignmentEditor extends PropertyEditor {

	private CheckDescriptorTable keys;
	private TableModelListener changeListener;
	private JScrollPane scrollPane;

	@Override
	public void build() {
		super.build();
		CheckDescriptorTableInitializer descriptorTableInitializer = InitializerFactory
				.checkDescriptorTableInitializer(
						ResourceManager.getString("KeyWatcher.key"),
						ResourceManager.getString("enabled"),
						new KeywatcherKeyLabelFactory(),
						KeywatcherUtils.KEY_NUMBER_COMPARATOR);
		keys = new CheckDescriptorTable(descriptorTableInitializer);
		scrollPane = new JScrollPane(keys);
	}

	@Override
	public void arm() {
		// listener 
		changeListener = new KeywatcherKeyAssignmentEditorClosure(this);
		keys.getModel().addTableModelListener(changeListener);

		super.arm();
	}

	@Override
	public void destroy() {
		// The listener is registered only once the editor is armed, so removal is skipped
		// otherwise.
		if (isArmed())
			keys.getModel().removeTableModelListener(changeListener);
		keys.destroy();
		keys = null;
		scrollPane = null;
		super.destroy();
	}

	@Override
	public Object getValue() {
		// Updates and returns the bit set obtained from the bean. Key number n maps to bit n − 1,
		// so key 1 is bit 0; bits of keys not shown in the table keep their value.
		HugeBitSet abilitationProp = ((ExtKeywatcherUserBean) getViewer()
				.getBean()).getAuthorization();
		IKeywatcherKey k;
		for (int i = 0; i < keys.getRowCount(); i++) {
			k = (IKeywatcherKey) keys.getDescriptor(i);
			abilitationProp.set(k.getKeyNumber() - 1, keys.getCheck(i));
		}
		return abilitationProp;

	}

	@Override
	public void setValue(Object value) {
		try {
			HugeBitSet abilitationProp = (HugeBitSet) value;
			ExtKeywatcherUserBean keywatcherUser = (ExtKeywatcherUserBean) getViewer()
					.getBean();
			// With no bean, or a keywatcher id of 0, there is nothing to load, so the table is
			// emptied.
			if (keywatcherUser != null && keywatcherUser.getKeywatcherId() != 0) {
				KeywatcherKeyFilter filter = new KeywatcherKeyFilter();
				filter.setKeyWatcherId(keywatcherUser.getKeywatcherId());
				// Reads descriptor type 107 filtered on the keywatcher id. The table is filled
				// first, then each key's check is set from bit keyNumber − 1.
				Collection descriptors = ServiceManager.instance()
						.readDescriptor((short) 107, filter);
				keys.setDescriptors(descriptors);
				Iterator<IKeywatcherKey> iter = descriptors.iterator();
				while (iter.hasNext()) {
					IKeywatcherKey key = iter.next();
					keys.setCheck(key,
							abilitationProp.get(key.getKeyNumber() - 1));
				}
			} else {
				keys.clear();
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			keys.clear();
		}
		// Arming on the first setValue happens after the table is loaded, so the change listener
		// does not receive this initial load.
		if(!isArmed()) {
			arm();
		}
	}

	@Override
	public JComponent getComponentEditor() {
		return scrollPane;
	}
}
