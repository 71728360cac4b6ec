package axs.gui.components.dialogs;

import axs.gui.managers.ApplicationManager;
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
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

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
import java.util.Collection;
import java.util.Collections;
import java.util.List;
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
 * Modal dialog to find an object: the user picks a type, filters the
 * objects of that type by name and chooses one. The last type, filter
 * and choice are remembered for the next time.
 */
public class ObjectLocator extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all instances. Keys are prefixed with the dialog title, so dialogs with the same
	 * title share their remembered type, filter and choice.
	 */
	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(ObjectLocator.class).node("ObjectLocator");

	/** types of object that can be searched, 0 means all of them */
	protected IdItem[] objectTypes;

	/** objects of the selected type */
	protected List objectsList = new ArrayList();

	protected JList list;

	protected JComboBox combo;

	protected JTextField textField;

	/** filters the list by the text written */
	protected KeyAdapter agent;

	private final JButton okButton;

	private final JButton cancelButton;

	private BaseDescriptor selectedObject;

	/**
	 * Starts true, so closing the window without OK or Cancel counts as canceled with no object.
	 */
	private boolean canceled = true;

	/** whether the stored type and filter are still to be restored by the first load */
	private boolean initialLoad = true;

	public ObjectLocator(String title, IdItem[] objectTypes) {
		this(title, objectTypes, true);
	}

	/**
	 * @param show <tt>false</tt> for a subclass that adds its parts
	 * and then shows the dialog with {@link #open()}
	 */
	protected ObjectLocator(String title, IdItem[] objectTypes, boolean show) {
		super(GuiManager.getFrame(), title, true);
		this.objectTypes = objectTypes;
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
		// The listener is detached while the stored index is applied, so selecting it starts no
		// load. An index outside objectTypes is ignored.
		int index = getStoredTypeIndex();
		if (index >= 0 && index < objectTypes.length) {
			combo.removeActionListener(this);
			combo.setSelectedIndex(index);
			combo.addActionListener(this);
		}
		// When show is false, nothing is loaded or displayed until open() is called.
		if (show) {
			open();
		}
	}

	/**
	 * Loads the objects and shows the dialog until an object is chosen or the dialog is canceled.
	 */
	protected void open() {
		loadObjects();
		pack();
		setLocationRelativeTo(getParent());
		// The dialog is modal, so this returns only after dispose(); the choice is then available
		// from getSelectedObject().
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
		new ObjectListLoader(item == null ? 0 : (short) item.getId()).start();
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

	/**
	 * @return the object the user has picked in the dialog
	 */
	protected BaseDescriptor getPicked() {
		// May be overridden; choose() records whatever this returns, including null.
		return (BaseDescriptor) list.getSelectedValue();
	}

	protected void choose() {
		selectedObject = getPicked();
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

	static int _access$000(ObjectLocator locator) {
		return locator.getStoredTypeIndex();
	}

	static String _access$100(ObjectLocator locator, String key, String def) {
		return locator.getStored(key, def);
	}

	static void _access$200(ObjectLocator locator) {
		locator.applyFilter("");
	}

	static int _access$300(ObjectLocator locator) {
		return locator.getStoredSelectedIndex();
	}

	/**
	 * Load all visible objects into the lefthand side list.
	 */
	class ObjectListLoader extends SwingWorker {

	    private short type;

	    public ObjectListLoader(short type) {
	        this.type = type;
	        ObjectLocator.this.setCursor(GuiConstants.WAIT_CURSOR);
	    }

	    @SuppressWarnings("unchecked")
		public Object construct() {
	        List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();

	        try {
	            // Type 0 reads every listed type one by one. Entries whose id is 0 are skipped, so
	            // the "all" entry is never read itself.
	            if (type == 0) {                                                                                
	                int ct = 0;      //Calculate the number of object types with a non-zero id.
	                for (int i = 0; i < ObjectLocator.this.objectTypes.length; i++) {                    
	                   if (ObjectLocator.this.objectTypes[i].getId() != 0){
	                       ct++;
	                   } 
	                }

	                // ct serves only this debug message.
	                GuiLogger.debug(ObjectLocator.class, "performing read descriptors on " + ct + " types.");
	                long start = System.currentTimeMillis();

	                try {
	                    for (int i = 0; i < ObjectLocator.this.objectTypes.length; i++) {
	                        short st = (short)ObjectLocator.this.objectTypes[i].getId();
	                        if (st != 0){
	                             addAllDescriptors(result, st);
	                             // sleep throws if the thread has been interrupted. That ends the
	                             // loop early, and the types read so far are kept.
	                             Thread.sleep(1);
	                        }
	                    }
	                } catch (InterruptedException e) {
	                	GuiLogger.printEx(e);
	                }
	                long finish = System.currentTimeMillis();
	                GuiLogger.debug(ObjectLocator.class, "object retrieved in " + new TimeDelta(finish - start)+" --> "+result.size() + " objects.");
	            } else {
	                addAllDescriptors(result, type);
	            }
	        } catch (RemoteException e) {
	            GuiLogger.error(ObjectLocator.class, "error loading object list");
	            GuiLogger.printEx(e);
	            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[]{GuiUtils.typeToString(type)}), e);
	        }

	        // Sorting also runs after a failure, so partial results are still ordered.
	        Collections.sort(result, ComparatorFactory.getDescriptorComparator());

	        return result;
	    }

	    /**
	     * Same as the single-type form, but uses one read for several types.
	     */
	    private void addAllDescriptors(List<BaseDescriptor> result, short[] types) throws RemoteException {
	        Collection<? extends BaseDescriptor> descriptors = ServiceManager.instance().readDescriptor(types);
	        filterHideDisused(result, descriptors);
	    }

	    private void addAllDescriptors(List<BaseDescriptor> result, short type) throws RemoteException {
	        Collection<? extends BaseDescriptor> descriptors = ServiceManager.instance().readDescriptor(type);
	        filterHideDisused(result, descriptors);
	    }

	    /**
	     * Adds the descriptors to the result, leaving out disused ones when those are hidden.
	     */
	    private void filterHideDisused(List<BaseDescriptor> result, Collection<? extends BaseDescriptor> descriptors) {
	        if (ApplicationManager.isHideDisused()) {
	            // Collections2.filter returns a live view, and addAll below copies only the kept
	            // elements. Descriptors that are not ControllableDescriptor are always kept.
	            descriptors = Collections2.filter(descriptors, new Predicate() {
	                @Override
	                public boolean apply(Object o) {
	                    if (o instanceof ControllableDescriptor) {
	                        return !((ControllableDescriptor)o).isDisused();
	                    }
	                    return true;
	                }
	            });
	        }
	        result.addAll(descriptors);
	    }

	    @SuppressWarnings("unchecked")
		public void finished() {
	        ObjectLocator.this.objectsList = (List)get();
	        DefaultListModel listModel = new DefaultListModel();
	        for (Object bean: ObjectLocator.this.objectsList) {
	            listModel.addElement(bean);
	        }
	        ObjectLocator.this.list.setModel(listModel);
	        // Only on the first load: the stored type is reselected if the combo shows a different
	        // one.
	        if (ObjectLocator.this.initialLoad && ObjectLocator._access$000(ObjectLocator.this) != ObjectLocator.this.combo.getSelectedIndex()) {
	        	ObjectLocator.this.combo.setSelectedIndex(ObjectLocator._access$000(ObjectLocator.this));
	        }
	        if (ObjectLocator.this.initialLoad) {
	            // The stored filter text is restored once; later loads keep what the user has
	            // typed.
	            ObjectLocator.this.textField.setText(ObjectLocator._access$100(ObjectLocator.this, "filter.text", ""));
	        }
	        if (ObjectLocator.this.textField.getText().length() > 0) {
	            // The agent reads the text field and ignores its event, so a null event works.
	            ObjectLocator.this.agent.keyReleased(null);
	        } else {
	            ObjectLocator._access$200(ObjectLocator.this);
	        }
	        // Runs on every load, so the stored position is reapplied even after a type change. An
	        // index past the end leaves nothing selected.
	        ObjectLocator.this.list.setSelectedIndex(ObjectLocator._access$300(ObjectLocator.this));
	        ObjectLocator.this.list.ensureIndexIsVisible(ObjectLocator.this.list.getSelectedIndex());
	        ObjectLocator.this.setCursor(GuiConstants.DEFAULT_CURSOR);
	        // From here on, loads keep the current type and filter text.
	        ObjectLocator.this.initialLoad = false;
	    }
	}
}
