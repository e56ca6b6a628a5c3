package com.valdato;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int categories = 0x7f030000;
        public static int priorities = 0x7f030001;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099681;
        public static int dark_gray = 2131099696;
        public static int expense_red = 2131099741;
        public static int income_green = 2131099746;
        public static int light_gray = 2131099747;
        public static int primary_green = 2131100376;
        public static int primary_red = 2131100379;
        public static int priority_high = 2131100384;
        public static int priority_urgent = 2131100385;
        public static int purple_200 = 2131100386;
        public static int purple_500 = 2131100387;
        public static int purple_700 = 2131100388;
        public static int teal_200 = 2131100401;
        public static int teal_700 = 2131100402;
        public static int white = 2131100405;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_add = 2131230854;
        public static int ic_category = 2131230862;
        public static int ic_date = 2131230865;
        public static int ic_delete = 2131230866;
        public static int ic_description = 2131230867;
        public static int ic_edit = 2131230868;
        public static int ic_money = 2131230873;
        public static int ic_priority = 2131230878;
        public static int ic_sort = 2131230880;
    }

    public static final class id {
        private id() {}

        public static int amountEditText = 2131296332;
        public static int amountText = 2131296333;
        public static int balanceAmount = 2131296345;
        public static int balanceCard = 2131296346;
        public static int cancelButton = 2131296361;
        public static int categorySpinner = 2131296364;
        public static int categoryText = 2131296365;
        public static int dateEditText = 2131296400;
        public static int dateText = 2131296401;
        public static int deleteButton = 2131296407;
        public static int descriptionEditText = 2131296410;
        public static int descriptionText = 2131296411;
        public static int editButton = 2131296439;
        public static int emptyState = 2131296444;
        public static int fabAddTransaction = 2131296452;
        public static int prioritySpinner = 2131296626;
        public static int priorityText = 2131296627;
        public static int radioExpense = 2131296631;
        public static int radioIncome = 2131296632;
        public static int saveButton = 2131296643;
        public static int sortButton = 2131296681;
        public static int transactionTypeGroup = 2131296744;
        public static int transactionsRecyclerView = 2131296745;
        public static int updateButton = 2131296758;
    }

    public static final class layout {
        private layout() {}

        public static int activity_add_transaction = 2131492892;
        public static int activity_edit_transaction = 2131492893;
        public static int activity_main = 2131492894;
        public static int item_transaction = 2131492913;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}

        public static int add_transaction = 2131755035;
        public static int add_your_first_transaction = 2131755036;
        public static int amount = 2131755037;
        public static int app_name = 2131755039;
        public static int cancel = 2131755054;
        public static int category = 2131755055;
        public static int current_balance = 2131755060;
        public static int date = 2131755061;
        public static int description = 2131755062;
        public static int expense = 2131755065;
        public static int income = 2131755071;
        public static int no_transactions = 2131755173;
        public static int save = 2131755179;
    }

    public static final class style {
        private style() {}

        public static int Theme_ValdaTo = 2131821089;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }
}
