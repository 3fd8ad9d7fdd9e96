/*
 * Holds one shared set of arrays for ball and star statistics plus draw keys and labels, reached
 * through getInstance. Each setter stores the given array reference as it is, so later writes into
 * that array show up for every reader, and each getter returns null until its setter has run.
 * Result indexes getDrawKeys with its drawRank extra, and Statistic reads the six number arrays
 * and writes into them when sorting.
 */
package soltalio.com.eurochance;

class DrawCache {

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final DrawCache INSTANCE = new DrawCache();
    private int[] ballNumbers;
    private int[] ballPercents;
    private int[] ballDates;
    private int[] starNumbers;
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

    void setBallNumbers(int[] ball) {
        ballNumbers = ball;
    }

    String[] getDrawKeys() { return drawKeys; }

    void setStarNumbers(int[] star) {
        starNumbers = star;
    }

    String[] getDrawLabels() { return drawLabels; }

    int[] getBallNumbers() { return ballNumbers; }

    int[] getStarNumbers() { return starNumbers; }
    
}
