// Stand-in for axs.utilities.activities.ListActivity of the maker's library, outside this project.
package axs.utilities.activities;

public class ListActivity {
}
