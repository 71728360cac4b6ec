/*
 * Runs a subclass search in the background on each entry and lists the results for a single
 * choice; commit passes the chosen value back to the subclass. Next stays enabled only while a row
 * is selected. A lone result is preselected, several results require the user to pick one, and no
 * results or a failure leave next disabled with a message.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Supplier;

import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A step that searches the server with the values collected so far and
 * lets the user choose among the results.
 */
abstract class AbstractSearchStepPanel<T> extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel message;
	/**
	 * Each result is wrapped with its description so the list shows the label.
	 */
	private final DefaultListModel<Item<T>> model = new DefaultListModel<Item<T>>();
	private final JList<Item<T>> results = new JList<Item<T>>(model);

	AbstractSearchStepPanel(OperationStep step) {
		super(step);
		message = addMessage();
		results.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		results.setVisibleRowCount(6);
		font(results, FontCategory.FIELD);
		results.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// owner is null until the first enter, so selection changes before then are
				// ignored.
				if (owner != null) {
					owner.setNextEnabled(results.getSelectedIndex() >= 0);
				}
			}
		});
		addRow(null, new JScrollPane(results));
	}

	protected abstract List<T> search(OperationData data) throws Exception;

	protected abstract void found(OperationData data, T result);

	protected abstract String describe(T result);

	@Override
	protected void onEnter() {
		// Removes the results of an earlier entry before the new search.
		model.clear();
		message.setText(resource("Totem.search.running"));
		final OperationData d = data;
		runInBackground(new Callable<List<T>>() {
			public List<T> call() throws Exception {
				return search(d);
			}
		}, new StepCallback<List<T>>() {
			public void succeeded(List<T> found) {
				for (T t : found) {
					model.addElement(new Item<T>(t, describe(t)));
				}
				// E.g. one result shows Totem.search.found and selects row 0, while three results
				// show Totem.search.choose with nothing selected, so next stays off until the user
				// picks one.
				if (found.isEmpty()) {
					message.setText(resource("Totem.search.notFound"));
					owner.setNextEnabled(false);
				} else {
					message.setText(resource(found.size() == 1 ? "Totem.search.found" : "Totem.search.choose"));
					if (found.size() == 1) {
						results.setSelectedIndex(0);
					}
					owner.setNextEnabled(results.getSelectedIndex() >= 0);
				}
			}

			public void failed(Throwable cause) {
				message.setText(resource("Totem.search.failed"));
				owner.setNextEnabled(false);
			}
		});
	}

	@Override
	protected Supplier<String> onCommit() {
		Item<T> selected = results.getSelectedValue();
		// Without a selection the step cannot complete.
		if (selected == null) {
			return Translator.forKey("Totem.search.choose");
		}
		found(data, selected.value);
		return null;
	}

	/**
	 * toString returns the label, which the list's default renderer shows for each row.
	 */
	private static final class Item<T> {

		final T value;
		final String label;

		Item(T value, String label) {
			this.value = value;
			this.label = label;
		}

		@Override
		public String toString() {
			return label;
		}
	}
}
