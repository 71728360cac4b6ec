/*
 * Grid position that holds a fixed column and a movable row, and adds components with the
 * constraints LayoutPattern gives for that spot. The container's layout must accept
 * GridBagConstraints.
 */
package axs.gui.swing.layout;

import java.awt.Component;
import java.awt.Container;

public class Cell {

	private final Container container;
	private final LayoutPattern pattern;
	private final int column;
	private int row;

	public Cell(Container container, LayoutPattern pattern, int column, int row) {
		this.container = container;
		this.pattern = pattern;
		this.column = column;
		this.row = row;
	}

	/**
	 * Moves down one row and returns the same cell, so calls chain, as in cell.down().add(c).
	 */
	public Cell down() {
		row++;
		return this;
	}

	public void add(Component component) {
		container.add(component, pattern.getConstraints(column, row));
	}
}
