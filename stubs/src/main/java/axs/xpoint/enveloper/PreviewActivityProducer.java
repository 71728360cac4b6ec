// Stand-in for axs.xpoint.enveloper.PreviewActivityProducer, the producer of the activities of a terminal menu shown as a preview.
package axs.xpoint.enveloper;

public class PreviewActivityProducer {
}
