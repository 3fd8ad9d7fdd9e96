/*
 * Immutable row for one ball: its number, frequency and last-drawn date are set once in the
 * constructor and read back through package-private getters. BallNumberComparator orders rows of
 * this type.
 */
package soltalio.com.eurochance;

/**
 * One row of the ball table: the ball number, its frequency in hundredths of a percent and the
 * date (yyyymmdd) it was last drawn.
 */
class BallStat {

    private final int ball;
    /**
     * For example, 2307 shows as "23.07 %" on the statistics screen.
     */
    private final int percent;
    private final int date;

    BallStat(int ball, int percent, int date) {
        this.ball = ball;
        this.percent = percent;
        this.date = date;
    }

    int getBall() {
        return ball;
    }

    int getPercent() {
        return percent;
    }

    int getDate() {
        return date;
    }
}
