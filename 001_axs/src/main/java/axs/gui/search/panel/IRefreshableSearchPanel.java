/*
 * Marks an ISearchPanel as refreshable and adds no methods.
 */
package axs.gui.search.panel;

public interface IRefreshableSearchPanel extends ISearchPanel {
}
