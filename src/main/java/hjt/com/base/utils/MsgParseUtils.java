/*
 * Turns a message that may contain HTML anchors into TextView text where each @mention is a
 * colored, clickable span that opens a personal center page. parseString strips the markup with
 * Jsoup and finds mention positions in the resulting plain text. It also extracts id and class
 * from each raw <a> tag, and getClickSpannableString pairs the i-th mention with the i-th anchor.
 * The spans and the mention offsets both refer to the same Jsoup body text, so they line up.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.bean.AtBean;
import hjt.com.base.bean.AtHtmlBean;
import hjt.com.base.service.MainService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MsgParseUtils {
    public static void parseString(Context context, String str, TextView text_tailor) {
        if (StringUtil.isEmpty(str)) {
            text_tailor.setText(str);
            return;
        }

        // A mention is "@" followed by 1 to 30 characters from the listed set; a space or any
        // unlisted character ends it.
        List<AtBean> atBeanList = getAtBeanList(str, "@[~#$*，。？：；‘’！“”—……、a-zA-Z0-9_\u4e00-\u9fa5]{1,30}");
        if (atBeanList.size() == 0) {
            // Without mentions, the original string is shown as it is, markup included.
            text_tailor.setText(str);
            return;
        }
        List<AtHtmlBean> atHtmlBeanList = getAtHtmlBeanList(str, "<a[^>]*>([^<]*)</a>");
        SpannableString ss = getClickSpannableString(context, str, atBeanList, atHtmlBeanList);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        text_tailor.setMovementMethod(LinkMovementMethod.getInstance());
        text_tailor.setText(ss);

    }


    private static List<AtBean> getAtBeanList(String str, String regex) {
        Document doc = Jsoup.parse(str);

        List<AtBean> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        // Matching runs on the text with tags removed, so start and end are offsets into the
        // stripped text. For example, "hi <a id=\"7\">@Tom</a>" becomes "hi @Tom" with a mention
        // at 3..7.
        Matcher matchers = pattern.matcher(doc.body().text());
        while (matchers.find()) {
            list.add(new AtBean(matchers.group(), matchers.start(), matchers.end()));
        }
        return list;
    }


    private static List<AtHtmlBean> getAtHtmlBeanList(String str, String regex) {
        List<AtHtmlBean> list = new ArrayList<>();

        Pattern pattern = Pattern.compile(regex);
        // Runs on the raw string. Only anchors whose content has no nested tag match, and a
        // missing id or class attribute yields an empty string from Jsoup.
        Matcher matchers = pattern.matcher(str);
        while (matchers.find()) {
            Document doc2 = Jsoup.parse(matchers.group());
            Element element = doc2.select("a").first();
            list.add(new AtHtmlBean(element.attr("id"), element.attr("class")));

        }
        return list;
    }

    private static SpannableString getClickSpannableString(Context context, String str, List<AtBean> atBeanList, List<AtHtmlBean> atHtmlBeanList) {
        Document doc = Jsoup.parse(str);
        SpannableString ss = new SpannableString(doc.body().text());
        // Pairing is by order only, and the loop stops at the shorter list, so extra mentions or
        // anchors get no span.
        for (int i = 0; i < atBeanList.size() && i < atHtmlBeanList.size(); i++) {
            // Copies the loop index into an effectively final local so the listener can capture
            // it.
            int finalI = i;
            ss.setSpan(new Clickable(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The service is resolved through ARouter at click time and receives the
                    // paired anchor's id.
                    MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
                    service.startPersonalCenter(atHtmlBeanList.get(finalI).getId() + "");

                }
            }), atBeanList.get(i).getStartPos(), atBeanList.get(i).getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return ss;
    }

    /**
     * Span that draws its text in the primary color with no underline and forwards clicks to the
     * wrapped listener.
     */
    private static class Clickable extends ClickableSpan implements View.OnClickListener {
        private View.OnClickListener mListener;
        private Context context;

        private Clickable(Context context, View.OnClickListener mListener) {
            this.context = context;
            this.mListener = mListener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }
    }
}
