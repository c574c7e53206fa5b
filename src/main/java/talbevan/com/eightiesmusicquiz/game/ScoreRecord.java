/*
 * Plain holder for one score row: a row id, score, correct and incorrect counts, a total and a
 * date value. The five-argument constructor builds a record to save and leaves id at 0, since the
 * database assigns it. getScores fills records read back through the no-argument constructor and
 * the setters.
 */
package talbevan.com.eightiesmusicquiz.game;

public class ScoreRecord {

    // Fields
    private int id;
    private int score;
    private int correct;
    private int incorrect;
    private int total;
    /**
     * date is a boxed Long and may be null, unlike the int fields, which default to 0.
     */
    private Long date;

    // Constructors
    public ScoreRecord() {
    }

    public ScoreRecord(int score, int correct, int incorrect, int total, Long date) {
        this.score = score;
        this.correct = correct;
        this.incorrect = incorrect;
        this.total = total;
        this.date = date;
    }

    // Setters and Getters

    public Long getDate() {
        return date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
