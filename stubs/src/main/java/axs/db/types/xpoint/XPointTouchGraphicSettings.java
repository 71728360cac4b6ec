// Stand-in for axs.db.types.xpoint.XPointTouchGraphicSettings of the maker's library, outside this project.
package axs.db.types.xpoint;

public class XPointTouchGraphicSettings {
}
