package app.pririra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
    // The view config a page sends through adjustViewSize, on a parser made without a server answer
    @Test
    public void configSetOnACachedParserIsRead() {
        ResponseParser parser = new ResponseParser(RuntimeEnvironment.getApplication(), null, true);
        parser.setConfigJson("{\"\":\"480\"}");
        assertEquals("480", parser.getField1());
    }
}
