/*
 * Reads a stream's whole text as UTF-8, line by line, and closes it when done.
 */
package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads a whole response stream as UTF-8 text. */
public class StreamReader {

    public static String readStream(InputStream in) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line terminator and a '\n' is added back, so "a\r\nb" comes
                // out as "a\nb\n" and an empty stream as an empty string.
                text.append(line).append('\n');
            }
            return text.toString();
        }
    }
}
