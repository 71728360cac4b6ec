// Stand-in for axs.mobotix.MobotixVideoService of the maker's library, outside this project.
package axs.mobotix;

public class MobotixVideoService {
}
