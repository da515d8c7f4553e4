/*
 * Receives either a loaded PlayerProfile or a bare error signal with no details.
 */
package unnamed;

public interface LoadCallback {

    void onLoaded(PlayerProfile profile);

    void onError();
}
