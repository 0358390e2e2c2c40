// Stand-in for NewbieGuide 2.4.x (com.github.huburt-Hu:NewbieGuide, JitPack only): options of one highlight.
// The stand-in measures the highlighted view on every layout, so fetchLocationEveryTime is always in effect.
package com.app.hubert.guide.model;

public class HighlightOptions {

    RelativeGuide relativeGuide;
    boolean fetchLocationEveryTime;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder isFetchLocationEveryTime(boolean everyTime) {
            options.fetchLocationEveryTime = everyTime;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
