/*
 * Immutable row for one star: its number, frequency and last-drawn date are set once in the
 * constructor and read back through getters. StarNumberComparator orders rows of this type.
 */
package soltalio.com.eurochance;

/**
 * One row of the star table: the star number, its frequency in hundredths of a percent and the
 * date (yyyymmdd) it was last drawn.
 */
class StarStat {

    private final int star;
    private final int percent;
    /**
     * The date is packed as an int, such as 20200211 for 11/02/2020, so numeric order is also date
     * order.
     */
    private final int date;

    StarStat(int star, int percent, int date) {
        this.star = star;
        this.percent = percent;
        this.date = date;
    }

    int getStar() {
        return star;
    }

    int getPercent() {
        return percent;
    }

    int getDate() {
        return date;
    }
}
