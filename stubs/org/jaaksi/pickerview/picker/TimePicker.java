// Stand-in for pickerview's TimePicker: wheels for the year/month/day/hour/minute flags of its type, kept within a range.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;

    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    /** The year as is, the other fields on two digits. */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            return type == TYPE_YEAR ? String.valueOf(value) : String.format(Locale.US, "%02d", value);
        }
    }

    private final OnTimeSelectListener listener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar current = Calendar.getInstance();
    private final PickerView[] columns = new PickerView[TYPES.length];
    private final int[] lows = new int[TYPES.length];
    private String attr;

    private TimePicker(Context context, Builder b) {
        super(context);
        listener = b.listener;
        start.setTimeInMillis(b.startMs);
        end.setTimeInMillis(Math.max(b.startMs, b.endMs));
        current.setTimeInMillis(Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), b.selectedMs)));
        for (Calendar c : new Calendar[]{start, end, current}) {
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        Formatter formatter = b.formatter != null ? b.formatter : new DefaultFormatter();
        for (int i = 0; i < TYPES.length; i++) {
            if ((b.type & TYPES[i]) == 0) continue;
            final int index = i;
            PickerView view = addPicker(TYPES[i], b.interceptor);
            view.setFormatter((v, position, item) -> formatter.format(this, TYPES[index], position, (Integer) item));
            view.setOnSelectedListener((v, position) -> {
                set(current, index, lows[index] + position);
                refresh();
            });
            columns[i] = view;
        }
        refresh();
    }

    /** Settings (JSON) the dialog reads, as given to create(attr). */
    public String getAttr() {
        return attr;
    }

    private static int get(Calendar c, int i) {
        return c.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
    }

    /** Sets one field, keeping the day within the new month. */
    private static void set(Calendar c, int i, int value) {
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(FIELDS[i], value - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        if (FIELDS[i] != Calendar.DAY_OF_MONTH)
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Recomputes every field's bounds from the fields above it and the range, and refills the wheels. */
    private void refresh() {
        for (int i = 0; i < TYPES.length; i++) {
            int low = FIELDS[i] == Calendar.YEAR ? start.get(Calendar.YEAR) : current.getActualMinimum(FIELDS[i]) + (i == 1 ? 1 : 0);
            int high = FIELDS[i] == Calendar.YEAR ? end.get(Calendar.YEAR) : current.getActualMaximum(FIELDS[i]) + (i == 1 ? 1 : 0);
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= get(current, j) == get(start, j);
                atEnd &= get(current, j) == get(end, j);
            }
            if (atStart) low = Math.max(low, get(start, i));
            if (atEnd) high = Math.min(high, get(end, i));
            int value = Math.max(low, Math.min(high, get(current, i)));
            set(current, i, value);
            lows[i] = low;
            if (columns[i] != null) {
                List<Integer> values = new ArrayList<>();
                for (int v = low; v <= high; v++) values.add(v);
                columns[i].setItems(values);
                columns[i].setSelectedPosition(value - low);
            }
        }
    }

    @Override
    public void onConfirm() {
        if (listener != null) listener.onTimeSelect(this, current.getTime());
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startMs = 0L;
        private long endMs = 4102358400000L; // 2099-12-31
        private long selectedMs = System.currentTimeMillis();
        private Interceptor interceptor;
        private Formatter formatter;

        /** type: a sum of TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE. */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startMs, long endMs) {
            this.startMs = startMs;
            this.endMs = endMs;
            return this;
        }

        /** Outside the range, the nearest end of the range is selected. */
        public Builder setSelectedDate(long ms) {
            selectedMs = ms;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return create(null);
        }

        /** attr: settings (JSON) for the dialog, read back with getAttr(). */
        public TimePicker create(String attr) {
            TimePicker picker = new TimePicker(context, this);
            picker.attr = attr;
            picker.initDialog();
            return picker;
        }
    }
}
