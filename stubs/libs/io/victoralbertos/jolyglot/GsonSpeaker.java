// Stand-in for Jolyglot's GsonSpeaker (io.victoralbertos.jolyglot), which no Maven registry serves: the
// JSON speaker that RxSocialConnect.register(...).using(...) takes. The stand-in RxSocialConnect
// stores no tokens, so nothing is spoken through it.
package io.victoralbertos.jolyglot;

public class GsonSpeaker {
}
