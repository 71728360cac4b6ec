/*
 * Runs one operation as a sequence of step panels, framed by a title, an error line and three
 * navigation buttons. start creates fresh OperationData that all steps share; next commits the
 * current step and moves forward, back moves backward, and showStep passes over any step whose
 * panel reports isSkipped for the current data. The old step is left before the new one is shown,
 * and leaving the operation, whether it finished, was cancelled or ran out of steps, stops the
 * panel and returns to the home. Fonts, colors and button texts are refreshed on settings and
 * language changes.
 */
package axs.gui.totem.panels;

import axs.gui.managers.ResourceManager;
import axs.gui.totem.TotemManager;
import axs.gui.totem.events.LanguageChanged;
import axs.gui.totem.misc.ColorTheme;
import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.TotemColor;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.gui.totem.ops.TotemOperation;
import axs.gui.util.GuiLogger;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Panel of an operation made of steps, shown one after the other with
 * navigation buttons to go back, forward or to abandon the operation.
 */
public class SteppedOperationPanel extends JPanel implements IOperationPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Action of a navigation button whose displayed name is the resource string for its key;
	 * defaultName reads that string again after a language change.
	 */
	abstract static class NavAction extends AbstractAction {

		private static final long serialVersionUID = 1L;

		private final String key;

		NavAction(String key) {
			this.key = key;
		}

		void defaultName() {
			putValue(NAME, ResourceManager.getString(key));
		}
	}

	private final TotemOperation operation;
	/**
	 * The single space keeps the label's height when there is nothing to show, so the layout does
	 * not shift when text appears; showError(null) restores it on the error line.
	 */
	private final JLabel title = new JLabel(" ", SwingConstants.LEFT);
	private final JLabel error = new JLabel(" ", SwingConstants.CENTER);
	private final JPanel stepContainer = new JPanel(new BorderLayout());
	/**
	 * Components whose font follows the totem settings; the weak keys let a component that is no
	 * longer referenced elsewhere drop out of the map.
	 */
	private final Map<JComponent, FontCategory> trackedFonts = new WeakHashMap<JComponent, FontCategory>();
	private final NavAction cancelAction;
	private final NavAction backAction;
	private final NavAction nextAction;
	private final List<JButton> buttons;
	/**
	 * Created anew by start and handed to every step, so values committed by one step are seen by
	 * later steps and by their isSkipped checks.
	 */
	private OperationData data;
	/**
	 * The step panel on screen, or null after stop; while it is null, next ignores clicks and back
	 * cancels.
	 */
	private IOperationStepPanel current;

	public SteppedOperationPanel(TotemOperation operation) {
		super(new BorderLayout());
		this.operation = operation;
		cancelAction = new NavAction("Totem.nav.cancel") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		};
		backAction = new NavAction("Totem.nav.back") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				back();
			}
		};
		nextAction = new NavAction("Totem.nav.next") {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				next();
			}
		};
		// Lists.transform is a lazy view that would call the closure again on each access, so
		// copying it creates each button once; the buttons appear left to right as cancel, back,
		// next.
		buttons = ImmutableList.copyOf(Lists.transform(ImmutableList.of(cancelAction, backAction, nextAction), new SteppedOperationPanelClosure(this)));
		JPanel nav = new JPanel(new GridLayout(1, 0, 16, 0));
		nav.setOpaque(false);
		nav.setBorder(BorderFactory.createEmptyBorder(8, 16, 12, 16));
		for (JButton b : buttons) {
			nav.add(b);
		}
		JPanel south = new JPanel(new BorderLayout());
		south.setOpaque(false);
		south.add(error, BorderLayout.NORTH);
		south.add(nav, BorderLayout.CENTER);
		title.setBorder(BorderFactory.createEmptyBorder(12, 16, 12, 16));
		stepContainer.setOpaque(false);
		stepContainer.setBorder(BorderFactory.createEmptyBorder(8, 16, 8, 16));
		add(title, BorderLayout.NORTH);
		add(stepContainer, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
		trackFont(title, FontCategory.TITLE);
		trackFont(error, FontCategory.TEXT);
		updateColors();
	}

	public TotemOperation getOperation() {
		return operation;
	}

	public JComponent getComponent() {
		return this;
	}

	public OperationData getData() {
		return data;
	}

	/**
	 * Starts the operation from its first step with no data.
	 */
	public void start() {
		// Stopping first lets a step still shown from an earlier run execute its leave before the
		// data is replaced.
		stop();
		data = new OperationData(operation);
		// The search runs forward from index 0, so leading skipped steps are passed over; if every
		// step is skipped, the operation goes straight back home.
		showStep(0, true);
	}

	/**
	 * Abandons the current step.
	 */
	public void stop() {
		if (current != null) {
			// leave runs before the reference is dropped; data is kept until the next start.
			current.leave();
			current = null;
		}
		stepContainer.removeAll();
	}

	/**
	 * Commits the current step and goes to the next one, or ends the operation
	 * after the last step.
	 */
	public void next() {
		if (current == null) {
			return;
		}
		// A non-null supplier is a refusal: its message is shown and the same step stays on
		// screen.
		Supplier<String> message = current.commit(data);
		if (message != null) {
			showError(message);
			return;
		}
		OperationStep step = current.getStep();
		// Finishing the last step is the only path that logs completion.
		if (step.isLast()) {
			GuiLogger.info(SteppedOperationPanel.class, "totem operation " + operation + " completed");
			stop();
			TotemManager.showHome();
		} else {
			// The search runs forward from the next index: with steps 0 to 3, committing step 1
			// while step 2 is skipped shows step 3.
			showStep(step.getIndex() + 1, true);
		}
	}

	/**
	 * Goes back to the previous step, or to the home when on the first step.
	 */
	public void back() {
		// On the first step, or with nothing shown, back behaves as cancel and leaves the
		// operation.
		if (current == null || current.getStep().isFirst()) {
			cancel();
			return;
		}
		// The search runs backward: skipped steps before this one are passed over, and if none
		// remains the operation is cancelled.
		showStep(current.getStep().getIndex() - 1, false);
	}

	/**
	 * Abandons the operation.
	 */
	public void cancel() {
		stop();
		TotemManager.showHome();
	}

	public void showError(Supplier<String> message) {
		error.setText(message == null ? " " : message.get());
	}

	public void setNextEnabled(boolean enabled) {
		nextAction.setEnabled(enabled);
	}

	public void setBackEnabled(boolean enabled) {
		backAction.setEnabled(enabled);
	}

	void trackFont(JComponent component, FontCategory category) {
		trackedFonts.put(component, category);
		component.setFont(TotemManager.getCache().getFontProvider().getFont(category));
	}

	private void showStep(int index, boolean forward) {
		List<OperationStep> steps = operation.getSteps();
		IOperationStepPanel panel = null;
		// A panel is created for each candidate index and dropped if it is skipped; the walk stops
		// at the first step to show or when the index leaves the list. Example: with 4 steps,
		// moving forward to index 3 while step 3 is skipped makes the index 4, and the loop ends
		// with no panel.
		while (index >= 0 && index < steps.size()) {
			panel = steps.get(index).createPanel();
			if (!panel.isSkipped(data)) {
				break;
			}
			panel = null;
			index += forward ? 1 : -1;
		}
		// Running out of steps forward ends the operation just as cancel does, but without the
		// completion log.
		if (panel == null) {
			if (forward) {
				stop();
				TotemManager.showHome();
			} else {
				cancel();
			}
			return;
		}
		if (current != null) {
			// When no replacement is found, stop above leaves the old step instead of this line.
			current.leave();
		}
		current = panel;
		// Each step is entered with no error and both buttons enabled, and it can change them from
		// enter, which receives this panel.
		showError(null);
		setNextEnabled(true);
		setBackEnabled(true);
		title.setText(panel.getStep().getTitle().get());
		stepContainer.removeAll();
		stepContainer.add(panel.getComponent(), BorderLayout.CENTER);
		stepContainer.revalidate();
		stepContainer.repaint();
		panel.enter(data, this);
	}

	private void updateColors() {
		ColorTheme theme = TotemManager.getCache().getColorTheme();
		setBackground(theme.getColor(TotemColor.BACKGROUND));
		title.setForeground(theme.getColor(TotemColor.TITLE_FOREGROUND));
		error.setForeground(theme.getColor(TotemColor.ERROR_FOREGROUND));
	}

	/**
	 * Applies the current settings: fonts, colors and texts.
	 */
	public void settingsChanged() {
		for (Map.Entry<JComponent, FontCategory> e : trackedFonts.entrySet()) {
			e.getKey().setFont(TotemManager.getCache().getFontProvider().getFont(e.getValue()));
		}
		updateColors();
	}

	/**
	 * Guava's event bus may call this off the Swing thread, so the button names and the current
	 * step title are updated on the event dispatch thread.
	 */
	@Subscribe
	public void languageChanged(LanguageChanged event) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				cancelAction.defaultName();
				backAction.defaultName();
				nextAction.defaultName();
				if (current != null) {
					title.setText(current.getStep().getTitle().get());
				}
			}
		});
	}
}
