// Stand-in for axs.xpoint.j.comps.activities.InteractiveContentActivity of the maker's library, outside this project.
package axs.xpoint.j.comps.activities;

public class InteractiveContentActivity {
}
