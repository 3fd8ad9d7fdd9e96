package soltalio.com.eurochance;

/**
 * Process-wide holder of the draw statistics and keys. Setters keep the caller's array and getters
 * return that same array, so every reader shares it and can alter it. All fields stay null until
 * they are set.
 */
class DrawCache {

    private static final DrawCache INSTANCE = new DrawCache();
    private int[] ballFrequencies;
    private int[] ballPercents;
    private int[] ballDates;
    private int[] starFrequencies;
    private int[] starPercents;
    private int[] starDates;
    private String[] drawKeys;
    private String[] drawLabels;

    private DrawCache(){
    }

    static DrawCache getInstance() {
        return INSTANCE;
    }

    void setBallPercents(int[] percents) {
        ballPercents = percents;
    }

    void setDrawKeys(String[] draws) {
        drawKeys = draws;
    }

    int[] getBallPercents() {
        return ballPercents;
    }

    void setStarPercents(int[] percents) {
        starPercents = percents;
    }

    void setDrawLabels(String[] draws) {
        drawLabels = draws;
    }

    int[] getStarPercents() {
        return starPercents;
    }

    void setBallDates(int[] dates) {
        ballDates = dates;
    }

    int[] getBallDates() {
        return ballDates;
    }

    void setStarDates(int[] dates) {
        starDates = dates;
    }

    int[] getStarDates() {
        return starDates;
    }

    void setBallFrequencies(int[] ball) {
        ballFrequencies = ball;
    }

    /**
     * Result indexes this with the drawRank extra and compares each entry with the first field of
     * a CSV line.
     */
    String[] getDrawKeys() { return drawKeys; }

    void setStarFrequencies(int[] star) {
        starFrequencies = star;
    }

    String[] getDrawLabels() { return drawLabels; }

    int[] getBallFrequencies() { return ballFrequencies; }

    int[] getStarFrequencies() { return starFrequencies; }
    
}
