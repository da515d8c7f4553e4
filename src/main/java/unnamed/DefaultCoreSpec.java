package unnamed;

public final class DefaultCoreSpec extends CoreSpec {

}
