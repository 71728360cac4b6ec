package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.SwingWorker;
import axs.gui.util.comparator.ComparatorFactory;
import axs.util.time.TimeDelta;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog to find an object among the objects that the filters of
 * each type select: the user picks a type, filters the objects by name
 * and chooses one. The last type, filter
 * and choice are remembered for the next time.
 */
public class FilteredObjectLocator extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all instances. Keys are prefixed with the dialog title, so dialogs with the same
	 * title share their remembered type, filter and choice.
	 */
	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(FilteredObjectLocator.class).node("FilteredObjectLocator");

	/** types of object that can be searched, with their filters */
	private final Map<Short, Filter> filters;

	/**
	 * Filled in the iteration order of the filter map, and the combo entries follow that order.
	 */
	private final short[] types;

	/** objects of the selected type */
	private List objectsList = new ArrayList();

	private JList list;

	private JComboBox combo;

	private JTextField textField;

	/** filters the list by the text written */
	private KeyAdapter agent;

	private final JButton okButton;

	private final JButton cancelButton;

	private BaseDescriptor selectedObject;

	/**
	 * Starts true, so closing the window without OK or Cancel counts as canceled with no object.
	 */
	private boolean canceled = true;

	/** whether the stored type and filter are still to be restored by the first load */
	private boolean initialLoad = true;

	/**
	 * Each type gets a null filter, and the types keep their array order.
	 */
	public FilteredObjectLocator(String title, short[] types) {
		this(title, toFilters(types));
	}

	public FilteredObjectLocator(String title, Map<Short, Filter> filters) {
		super(GuiManager.getFrame(), title, true);
		this.filters = filters;
		this.types = new short[filters.size()];
		int t = 0;
		for (Short type : filters.keySet()) {
			types[t++] = type.shortValue();
		}
		List<IdItem> items = new ArrayList<IdItem>();
		// With more than one type, an extra "all" entry comes first and shifts every type's combo
		// index by one. A single type gets no such entry.
		if (types.length > 1) {
			items.add(GuiUtils.getAllDummyItem());
		}
		for (int i = 0; i < types.length; i++) {
			items.add(new IdItem(types[i], GuiUtils.typeToString(types[i])));
		}
		IdItem[] objectTypes = items.toArray(new IdItem[items.size()]);
		combo = new JComboBox(objectTypes);
		textField = new JTextField(20);
		list = new JList(new DefaultListModel());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setVisibleRowCount(15);
		okButton = new JButton(ResourceManager.getString("ok"));
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		agent = new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				applyFilter(textField.getText());
			}
		};
		textField.addKeyListener(agent);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() >= 2 && list.getSelectedValue() != null) {
					choose();
				}
			}
		});
		combo.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		build();
		// The listener is detached while the stored index is applied, so only the explicit load
		// below runs. An out-of-range stored index is ignored.
		int index = getStoredTypeIndex();
		if (index >= 0 && index < combo.getItemCount()) {
			combo.removeActionListener(this);
			combo.setSelectedIndex(index);
			combo.addActionListener(this);
		}
		loadObjects();
		pack();
		setLocationRelativeTo(getParent());
		// The dialog is modal, so the constructor returns only after dispose(). Callers then read
		// getSelectedObject() and isCanceled().
		setVisible(true);
	}

	private void build() {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(4, 4, 4, 4);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		panel.add(new JLabel(ResourceManager.getString("type")), gbc);
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		panel.add(combo, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		panel.add(new JLabel(ResourceManager.getString("name")), gbc);
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		panel.add(textField, gbc);
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1;
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(350, 300));
		panel.add(scroll, gbc);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
	}

	/**
	 * Loads the objects of the selected type in the list.
	 */
	protected void loadObjects() {
		IdItem item = (IdItem) combo.getSelectedItem();
		// A missing selection loads type 0, which the loader treats as all types.
		new FilteredObjectListLoader(item == null ? 0 : (short) item.getId()).start();
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == combo) {
			loadObjects();
		} else if (source == okButton) {
			choose();
		} else if (source == cancelButton) {
			canceled = true;
			selectedObject = null;
			dispose();
		}
	}

	private void choose() {
		// This is null when nothing is selected; canceled still becomes false.
		selectedObject = (BaseDescriptor) list.getSelectedValue();
		canceled = false;
		store();
		dispose();
	}

	/**
	 * Shows the objects whose name contains the text, ignoring case.
	 */
	protected void applyFilter(String text) {
		// Matches a trimmed, lower-cased substring against each object's toString, and blank text
		// shows every object. For example, " ga " matches "Main Gate".
		String filter = text == null ? "" : text.trim().toLowerCase();
		DefaultListModel listModel = new DefaultListModel();
		for (Object bean : objectsList) {
			if (filter.length() == 0 || String.valueOf(bean).toLowerCase().indexOf(filter) >= 0) {
				listModel.addElement(bean);
			}
		}
		list.setModel(listModel);
	}

	private void store() {
		// Stores the raw filter text and the index within the filtered list, not within all
		// objects.
		PREFERENCES.putInt(getTitle() + ".type.index", combo.getSelectedIndex());
		PREFERENCES.put(getTitle() + ".filter.text", textField.getText());
		PREFERENCES.putInt(getTitle() + ".selected.index", list.getSelectedIndex());
	}

	private int getStoredTypeIndex() {
		return PREFERENCES.getInt(getTitle() + ".type.index", 0);
	}

	private String getStored(String key, String def) {
		return PREFERENCES.get(getTitle() + "." + key, def);
	}

	private int getStoredSelectedIndex() {
		// The default of -1 leaves no row selected.
		return PREFERENCES.getInt(getTitle() + ".selected.index", -1);
	}

	/**
	 * @return the object chosen, <tt>null</tt> if none
	 */
	public BaseDescriptor getSelectedObject() {
		return selectedObject;
	}

	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * The array order is kept. Duplicate types collapse into one entry, and every filter is null.
	 */
	private static Map<Short, Filter> toFilters(short[] types) {
		Map<Short, Filter> filters = new LinkedHashMap<Short, Filter>();
		for (int i = 0; i < types.length; i++) {
			filters.put(Short.valueOf(types[i]), null);
		}
		return filters;
	}

	static JList _access$000(FilteredObjectLocator locator) {
		return locator.list;
	}

	static JComboBox _access$100(FilteredObjectLocator locator) {
		return locator.combo;
	}

	static short[] _access$300(FilteredObjectLocator locator) {
		return locator.types;
	}

	static Map<Short, Filter> _access$400(FilteredObjectLocator locator) {
		return locator.filters;
	}

	static List _access$500(FilteredObjectLocator locator) {
		return locator.objectsList;
	}

	static List _access$502(FilteredObjectLocator locator, List objectsList) {
		locator.objectsList = objectsList;
		return objectsList;
	}

	static int _access$600(FilteredObjectLocator locator) {
		return locator.getStoredTypeIndex();
	}

	static String _access$700(FilteredObjectLocator locator, String key, String def) {
		return locator.getStored(key, def);
	}

	static JTextField _access$800(FilteredObjectLocator locator) {
		return locator.textField;
	}

	static KeyAdapter _access$900(FilteredObjectLocator locator) {
		return locator.agent;
	}

	static void _access$1000(FilteredObjectLocator locator) {
		locator.applyFilter("");
	}

	static int _access$1100(FilteredObjectLocator locator) {
		return locator.getStoredSelectedIndex();
	}

	/**
	 * Reads the objects of one type, or of every type for 0, then fills the list when done.
	 */
	class FilteredObjectListLoader extends SwingWorker {

	    private short type;

	    /**
	     * Load all visible objects into the lefthand side list.
	     */
	    public FilteredObjectListLoader(short type) {
	        this.type = type;
	        // The wait cursor is set on creation and reset at the end of finished().
	        FilteredObjectLocator.this.setCursor(GuiConstants.WAIT_CURSOR);
	    }

	    @SuppressWarnings("unchecked")
		public Object construct() {
	        List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();
	        try {
	            // Type 0 reads each type with its own filter and merges the results into one list.
	            if (type == 0) {
	                GuiLogger.debug(FilteredObjectLocator.class, "performing read descriptors on " + FilteredObjectLocator._access$300(FilteredObjectLocator.this).length + " types.");
	                long start = System.currentTimeMillis();
	                for (Map.Entry<Short, Filter> each: FilteredObjectLocator._access$400(FilteredObjectLocator.this).entrySet()) {
	                    Short shortType = each.getKey();
	                    Filter theFilter = each.getValue();
	                    result.addAll(ServiceManager.instance().readDescriptor(shortType, theFilter));
	                }
	                long finish = System.currentTimeMillis();
	                GuiLogger.debug(FilteredObjectLocator.class, "object retrieved in " + new TimeDelta(finish - start) + " --> " + result.size() + " objects.");
	            } else {
	                result.addAll(ServiceManager.instance().readDescriptor(type, FilteredObjectLocator._access$400(FilteredObjectLocator.this).get(type)));
	            }
	        } catch (RemoteException e) {
	            GuiLogger.error(FilteredObjectLocator.class, "error loading object list");
	            GuiLogger.printEx(e);
	            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[]{GuiUtils.typeToString(type)}), e);
	        }

	        // Sorting also runs after a failure, so partial results are still ordered.
	        Collections.sort(result, ComparatorFactory.getDescriptorComparator());

	        return result;
	    }


	    @SuppressWarnings("unchecked")
		public void finished() {
	        FilteredObjectLocator._access$502(FilteredObjectLocator.this, (List)get());
	        DefaultListModel listModel = new DefaultListModel();
	        for (Object bean: FilteredObjectLocator._access$500(FilteredObjectLocator.this)) {
	            listModel.addElement(bean);
	        }
	        FilteredObjectLocator._access$000(FilteredObjectLocator.this).setModel(listModel);
	        // Only on the first load: the stored type is reselected if the combo shows a different
	        // one.
	        if (FilteredObjectLocator.this.initialLoad && FilteredObjectLocator._access$600(FilteredObjectLocator.this) != FilteredObjectLocator._access$100(FilteredObjectLocator.this).getSelectedIndex()) {
	            FilteredObjectLocator._access$100(FilteredObjectLocator.this).setSelectedIndex(FilteredObjectLocator._access$600(FilteredObjectLocator.this));
	        }
	        if (FilteredObjectLocator.this.initialLoad) {
	            // The stored filter text is restored once; later loads keep what the user has
	            // typed.
	            FilteredObjectLocator._access$800(FilteredObjectLocator.this).setText(FilteredObjectLocator._access$700(FilteredObjectLocator.this, "filter.text", ""));
	        }
	        if (FilteredObjectLocator._access$800(FilteredObjectLocator.this).getText().length() > 0) {
	            // The agent reads the text field and ignores its event, so a null event works.
	            FilteredObjectLocator._access$900(FilteredObjectLocator.this).keyReleased(null);
	        } else {
	            FilteredObjectLocator._access$1000(FilteredObjectLocator.this);
	        }
	        // Runs on every load, so the stored position is reapplied even after a type change. An
	        // index past the end leaves nothing selected.
	        FilteredObjectLocator._access$000(FilteredObjectLocator.this).setSelectedIndex(FilteredObjectLocator._access$1100(FilteredObjectLocator.this));
	        FilteredObjectLocator._access$000(FilteredObjectLocator.this).ensureIndexIsVisible(FilteredObjectLocator._access$000(FilteredObjectLocator.this).getSelectedIndex());
	        FilteredObjectLocator.this.setCursor(GuiConstants.DEFAULT_CURSOR);
	        // From here on, loads keep the current type and filter text.
	        FilteredObjectLocator.this.initialLoad = false;
	    }

	}
}
