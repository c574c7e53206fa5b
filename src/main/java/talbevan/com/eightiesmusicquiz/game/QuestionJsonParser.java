/*
 * Turns a JSON stream into Question objects. It copies the stream byte by byte into memory and
 * closes it, then reads a top-level object whose "questions" array holds entries with text, answer
 * and three option fields. Failures at either stage are logged, not thrown.
 */
package talbevan.com.eightiesmusicquiz.game;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionJsonParser {

    public QuestionJsonParser() {
    }

    public ArrayList<Question> parseQuestions(InputStream inputStream) {
        // Read json content.
        int data;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // The loop reads one byte per call until -1. If a read fails, the bytes read so far
            // stay in the buffer and the stream is not closed.
            data = inputStream.read();
            while (data != -1) {
                byteArrayOutputStream.write(data);
                data = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            Log.e("JSONParser", e.getMessage());
        }

        // Convert Json content to a question array list.
        ArrayList<Question> questions = new ArrayList<Question>();
        try {
            // toString decodes the buffered bytes with the platform's default charset.
            JSONObject jsonObject = new JSONObject(byteArrayOutputStream.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("questions");
            // An entry missing any field throws and ends the loop. The list then keeps only the
            // questions before that entry, and malformed JSON yields an empty list.
            for(int index = 0; index < jsonArray.length(); index++)
            {
                String text = jsonArray.getJSONObject(index).getString("text");
                String answer = jsonArray.getJSONObject(index).getString("answer");
                String optionA = jsonArray.getJSONObject(index).getString("optionA");
                String optionB = jsonArray.getJSONObject(index).getString("optionB");
                String optionC = jsonArray.getJSONObject(index).getString("optionC");
                questions.add(new Question(text, answer, optionA, optionB, optionC));
            }
        } catch (Exception e) {
            Log.e("JSONParser", e.getMessage());
        }

        return questions;
    }
}
