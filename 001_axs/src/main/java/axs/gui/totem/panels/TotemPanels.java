/*
 * Card layout holding the home selection panel and one SteppedOperationPanel for each
 * TotemOperation value, each card named after its operation. startOperation and showHome switch
 * cards and track whether the home is shown, and settings and language changes are passed on to
 * the operation panels and the home.
 */
package axs.gui.totem.panels;

import axs.gui.totem.events.LanguageChanged;
import axs.gui.totem.ops.TotemOperation;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.eventbus.Subscribe;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * All the panels of the totem: the home and one panel for each operation.
 */
public class TotemPanels extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final String HOME = "home";

	private final CardLayout cards = new CardLayout();
	private final OperationSelectionPanel home = new OperationSelectionPanel();
	private final ImmutableMap<TotemOperation, IOperationPanel> operations;
	private boolean homeShown = true;

	public TotemPanels() {
		setLayout(cards);
		add(home, HOME);
		List<IOperationPanel> panels = new ArrayList<IOperationPanel>();
		for (TotemOperation op : TotemOperation.values()) {
			panels.add(new SteppedOperationPanel(op));
		}
		// uniqueIndex builds the lookup that startOperation uses, and it throws if the closure
		// gives two panels the same key.
		operations = Maps.uniqueIndex(ImmutableList.copyOf(panels), new TotemPanelsClosure());
		for (IOperationPanel p : panels) {
			// The card name is the operation's name, the same string startOperation passes to
			// show.
			add(p.getComponent(), p.getOperation().name());
		}
		cards.show(this, HOME);
	}

	public boolean isHomeShown() {
		return homeShown;
	}

	public void showHome() {
		// Every operation panel is stopped, not only the visible one, so no step stays entered
		// behind the home.
		for (IOperationPanel p : operations.values()) {
			p.stop();
		}
		home.refresh();
		cards.show(this, HOME);
		homeShown = true;
	}

	public void startOperation(TotemOperation operation) {
		IOperationPanel panel = operations.get(operation);
		homeShown = false;
		cards.show(this, operation.name());
		panel.start();
	}

	public void settingsChanged() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (IOperationPanel p : operations.values()) {
					if (p instanceof SteppedOperationPanel) {
						((SteppedOperationPanel) p).settingsChanged();
					}
				}
				// A hidden home is not refreshed here; showHome refreshes it whenever it comes
				// back.
				if (homeShown) {
					home.refresh();
				}
			}
		});
	}

	@Subscribe
	public void languageChanged(LanguageChanged event) {
		// settingsChanged posts its work to the event dispatch thread first, and each operation
		// panel then posts its own language update, which runs after it.
		settingsChanged();
		for (IOperationPanel p : operations.values()) {
			if (p instanceof SteppedOperationPanel) {
				((SteppedOperationPanel) p).languageChanged(event);
			}
		}
	}
}
