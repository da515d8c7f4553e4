package unnamed;

/** What the share button of SocialShareIntentDialog sends: the share text, or the text with the picture. */
public enum ShareType {
    DEFAULT_TEXT, DEFAULT_TEXT_AND_IMAGE
}
