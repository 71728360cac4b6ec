package axs;

public interface ResourceBundleSource {
}
