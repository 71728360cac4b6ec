/*
 * Base of every step panel: it lays out the step text over a grid of rows, binds text fields to
 * search values, and runs server calls off the event thread. The owner calls enter, then commit,
 * then leave. Enter fills the fields from the data before the subclass hook runs, and commit
 * validates required fields and stores each field before asking the subclass. Leave cancels any
 * pending task. Only one background task is current at a time, and its callback runs only while it
 * is still the current one.
 */
package axs.gui.totem.panels;

import axs.gui.managers.ResourceManager;
import axs.gui.totem.TotemManager;
import axs.gui.totem.events.UserActivity;
import axs.gui.totem.fields.Validator;
import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.SearchField;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.gui.util.GuiLogger;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.base.Supplier;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

/**
 * Common part of the step panels: the text of the step, a form of fields
 * and the background tasks that ask the server.
 */
abstract class AbstractStepPanel extends JPanel implements IOperationStepPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Rejects null, empty and whitespace-only text, so a value of two spaces fails a required
	 * field.
	 */
	private static final Predicate<String> NOT_EMPTY = new Predicate<String>() {
		public boolean apply(String input) {
			return !Strings.isNullOrEmpty(input) && input.trim().length() > 0;
		}
	};

	protected final OperationStep step;
	protected final JPanel content = new JPanel(new GridBagLayout());
	private final JLabel text = new JLabel();
	/**
	 * Insertion order is kept, so fields are filled, validated and stored in the order they were
	 * added.
	 */
	private final Map<SearchField, JTextField> fields = new LinkedHashMap<SearchField, JTextField>();
	/**
	 * Holds an entry for each key of fields, which commit relies on when unboxing.
	 */
	private final Map<SearchField, Boolean> required = new LinkedHashMap<SearchField, Boolean>();
	/**
	 * Next free grid row; each addRow takes one.
	 */
	private int rows;
	protected OperationData data;
	protected SteppedOperationPanel owner;
	/**
	 * The current background worker, or null; done compares against it to drop stale results.
	 */
	private SwingWorker<?, ?> task;

	AbstractStepPanel(OperationStep step) {
		super(new BorderLayout(0, 16));
		this.step = step;
		setOpaque(false);
		content.setOpaque(false);
		text.setVerticalAlignment(JLabel.TOP);
		add(text, BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
		font(text, FontCategory.TEXT);
	}

	public OperationStep getStep() {
		return step;
	}

	public JComponent getComponent() {
		return this;
	}

	public boolean isSkipped(OperationData data) {
		return false;
	}

	public void enter(OperationData data, SteppedOperationPanel owner) {
		this.data = data;
		this.owner = owner;
		// Wrapped in html tags so the label renders the step text as HTML.
		text.setText("<html>" + getText().get() + "</html>");
		for (Map.Entry<SearchField, JTextField> e : fields.entrySet()) {
			// Missing values show as empty fields.
			e.getValue().setText(Strings.nullToEmpty(data.getSearchValue(e.getKey())));
		}
		// The subclass hook runs after data and owner are set, so it may use both.
		onEnter();
	}

	public Supplier<String> commit(OperationData data) {
		for (Map.Entry<SearchField, JTextField> e : fields.entrySet()) {
			String value = e.getValue().getText();
			// Optional fields skip validation but are still stored.
			if (required.get(e.getKey()).booleanValue()) {
				Supplier<String> message = validatorFor(e.getKey()).validate(value);
				if (message != null) {
					// Focus moves to the first failing field, and the fields after it are not
					// stored.
					e.getValue().requestFocusInWindow();
					return message;
				}
			}
			data.setSearchValue(e.getKey(), value);
		}
		// The subclass sees the data with this step's fields already stored.
		return onCommit();
	}

	public void leave() {
		if (task != null) {
			// Cancelling makes the worker's done return early, so no callback reaches a step that
			// has been left.
			task.cancel(true);
			task = null;
		}
		onLeave();
	}

	protected Supplier<String> getText() {
		return step.getText();
	}

	protected void onEnter() {
	}

	protected Supplier<String> onCommit() {
		return null;
	}

	protected void onLeave() {
	}

	protected final void font(JComponent component, FontCategory category) {
		component.setFont(TotemManager.getCache().getFontProvider().getFont(category));
	}

	protected static Validator<String> validatorFor(SearchField field) {
		return Validator.satisfies(NOT_EMPTY, Translator.forMissingProperty(field.getLabel()));
	}

	protected final JTextField addField(SearchField field, boolean isRequired) {
		JLabel label = new JLabel(Translator.withColon(Translator.forKey(field.getLabel())).get());
		font(label, FontCategory.LABEL);
		JTextField editor = new JTextField(24);
		font(editor, FontCategory.FIELD);
		editor.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				UserActivity.postEvent();
			}
		});
		fields.put(field, editor);
		required.put(field, Boolean.valueOf(isRequired));
		addRow(label, editor);
		return editor;
	}

	protected final void addRow(JComponent label, JComponent component) {
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(6, 6, 6, 6);
		// Each call uses the next row and advances the counter.
		c.gridy = rows++;
		c.anchor = GridBagConstraints.WEST;
		if (label != null) {
			c.gridx = 0;
			content.add(label, c);
		}
		// Without a label the component spans both columns, e.g. a message row covers columns 0
		// and 1; with a label, the label sits in column 0 and the component in column 1.
		c.gridx = label == null ? 0 : 1;
		c.gridwidth = label == null ? 2 : 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0D;
		content.add(component, c);
	}

	protected final JLabel addMessage() {
		// A single space gives the row a text height before any message is set.
		JLabel label = new JLabel(" ");
		font(label, FontCategory.HEADER);
		addRow(null, label);
		return label;
	}

	protected static String resource(String key) {
		return ResourceManager.getString(key);
	}

	/**
	 * Runs a task outside the event thread and gives its result to the step
	 * on the event thread, unless the step has been left meanwhile.
	 */
	protected final <T> void runInBackground(final Callable<T> callable, final StepCallback<T> callback) {
		// A running task is cancelled so only the newest one can deliver a result.
		if (task != null) {
			task.cancel(true);
		}
		// Requires enter to have set owner; next stays off until the callback decides.
		owner.setNextEnabled(false);
		SwingWorker<T, Void> worker = new SwingWorker<T, Void>() {
			@Override
			protected T doInBackground() throws Exception {
				return callable.call();
			}

			@Override
			protected void done() {
				// Drops the results of cancelled or replaced workers.
				if (isCancelled() || task != this) {
					return;
				}
				task = null;
				try {
					callback.succeeded(get());
				} catch (InterruptedException e) {
					// Restores the interrupt flag; neither callback runs.
					Thread.currentThread().interrupt();
				} catch (ExecutionException e) {
					// The task's own exception is logged and passed on, not the wrapper.
					GuiLogger.error(AbstractStepPanel.class, "totem step " + step + " failed", e.getCause());
					callback.failed(e.getCause());
				}
			}
		};
		task = worker;
		worker.execute();
	}

	/**
	 * Receives the outcome of runInBackground on the event thread; one of the two methods runs for
	 * each task that is neither cancelled nor replaced.
	 */
	interface StepCallback<T> {

		void succeeded(T result);

		void failed(Throwable cause);
	}
}
