/*
 * Serializes a model with fastjson through JsonFieldFilter and parses the output back to check
 * which properties were written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.talratra.guang.base.net.BaseModel;

import org.junit.Test;

/** JsonFieldFilter: fields named by @JSONField limit what is written; other annotations don't. */
public class JsonFieldFilterTest {

    public static class Dated extends BaseModel {
        /**
         * This annotation sets only a format and no name, so it must not narrow what gets written.
         */
        @JSONField(format = "yyyy")
        public java.util.Date day = new java.util.Date(0);
        public String title = "t";
    }

    @Test
    public void formatOnlyAnnotationKeepsEveryProperty() {
        Dated model = new Dated();
        String json = JSON.toJSONString(model, new JsonFieldFilter(Dated.class));
        assertEquals("t", JSON.parseObject(json).getString("title"));
        // The count of 4 covers day, title and whatever properties BaseModel adds.
        assertEquals(4, JSON.parseObject(json).size());
    }
}
